package com.example.myapplication.fragment

import app.analytics.AnalyticsHolder
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.example.myapplication.R
import com.example.myapplication.view_model.QrDesignerViewModel
import details.LogoViews
import kotlinx.coroutines.launch
import listeners.IconClickListener
import util.Bits

class QrDesignerLogoFragment : Fragment(R.layout.fragment_qr_designer_logo) {

    private val viewModel by activityViewModels<QrDesignerViewModel>()

    /**
     * Cleared in onDestroyView so the fragment keeps no views after they are destroyed.
     */
    private var binding: LogoViews? = null

    private val activityLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // GetContent returns null when the picker is cancelled, so the current logo stays as it
        // is.
        if (it == null) return@registerForActivityResult
        viewModel.onLogoSelected(it)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = LogoViews.bind(requireView())
        this.binding = binding

        AnalyticsHolder.firebaseAnalytics().logEvent("fire_show", bundleOf(
            "fragment" to "QrDesignerLogoFragment",
        ))

        binding.removeButton.setOnClickListener {
            viewModel.onClearLogo()
        }

        binding.quaternaryView.setOnClickListener {
            activityLauncher.launch("image/*")
        }

        binding.secondaryView.setOnCheckedChangeListener(PremiumSwitchListener(this))

        // The size slider runs from 0.01 to about 0.333; the stored size must fall in this range
        // before it is assigned.
        binding.checkableIds.valueFrom = 1f / 100
        binding.checkableIds.valueTo = 1f / 3

        binding.checkableIds.value = viewModel.shapeFlows.sizeFlow.value

        binding.checkableIds.addOnChangeListener(QrDesignerLogoSliderListener(this))

        binding.checkableIds.addOnSliderTouchListener(SizeSliderTouchListener())

        // Adds one clickable icon per preset logo and collects their ids for the flow helper
        val viewIds = buildList {
            val sides = Bits.dpToPx(58f)
            listOf(
                    R.drawable.ic_create_facebook,
                    R.drawable.ic_create_instagram,
                    R.drawable.ic_create_whatsapp,
                    R.drawable.ic_create_youtube,
                    R.drawable.ic_create_twitter,
                    R.drawable.ic_create_spotify,
                    R.drawable.ic_create_paypal,
                    R.drawable.ic_create_viber
            ).forEach { drawable ->
                AppCompatImageView(requireContext()).apply {
                    setImageResource(drawable)
                    val padding = Bits.dpToPx(10f)
                    setPadding(padding, padding, padding, padding)
                    // Each icon needs its own generated id, because the helper can only reference
                    // children by id.
                    id = View.generateViewId()
                    setOnClickListener(IconClickListener(this@QrDesignerLogoFragment, this))
                    // The ids are collected in the same order as the drawables, so the helper lays
                    // the icons out in that order.
                    add(this.id)
                    binding.primaryView.addView(this, sides, sides)
                }
            }
        }
        // This is set only after every icon has been added, so each referenced id already belongs
        // to a child view.
        binding.tertiaryView.setReferencedIds(viewIds.toIntArray())

        lifecycleScope.launch(block = LaunchObserveSliderFlowLambda(this))
    }
}
