/*
 * Lets the user choose, crop, resize or remove the QR code logo, either from a picked file or from
 * a set of preset icons. The controls stay in step with logoState in the view model scoped to the
 * activity. The crop switch and the size slider are seeded from the firstText and thirdText flows
 * before their listeners are attached. Picked content is loaded in a coroutine, and
 * renderLogoState redraws the picker and the remove button. The binding lives only from
 * onViewCreated until onDestroyView.
 */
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
import android.graphics.drawable.Drawable
import app.codelist.ActionClickListener as IconClickListener
import com.example.myapplication.R
import com.example.myapplication.databinding.FragmentQrDesignerLogoBinding
import com.example.myapplication.view_model.QrDesignerViewModel
import dimens.dp
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class QrDesignerLogoFragment : Fragment(R.layout.fragment_qr_designer_logo) {

    val viewModel by activityViewModels<QrDesignerViewModel>()

    private var binding: FragmentQrDesignerLogoBinding? = null

    /**
     * GetContent returns null when the user cancels, so nothing is loaded then.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (it == null) return@registerForActivityResult
        lifecycleScope.launch { LogoDrawableLoader(this@QrDesignerLogoFragment, it).load() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentQrDesignerLogoBinding.bind(requireView())
        this.binding = binding

        AnalyticsHolder.fireBaseAnalytics.logEvent("fire_show", bundleOf(
            "fragment" to "QrDesignerLogoFragment",
        ))

        // The remove button and the picker share one listener class, and the second argument tells
        // them apart.
        binding.remove.setOnClickListener(LogoFragmentClickListener(this, 1))

        binding.picture.setOnClickListener(LogoFragmentClickListener(this, 0))

        // The switch is set before its listener is attached, so this first value never reaches the
        // listener.
        binding.crop.isChecked = (viewModel.logoState.firstText as StateFlow<Boolean>).value
        binding.crop.setOnCheckedChangeListener(PremiumSwitchListener(this, 1))

        // The size runs from 0.01 (1f / 100) to about 0.333 (1f / 3), and the stored value is set
        // only after this range.
        binding.sizeSlider.valueFrom = 1f / 100
        binding.sizeSlider.valueTo = 1f / 3

        binding.sizeSlider.value = (viewModel.logoState.thirdText as StateFlow<Float>).value

        binding.sizeSlider.addOnChangeListener(QrDesignerLogoSliderListener(this))

        binding.sizeSlider.addOnSliderTouchListener(SizeSliderTouchListener())

        // Adds one clickable icon per preset logo and collects their ids for the flow helper
        val viewIds = buildList {
            // Each icon is a 58dp square with 10dp padding on every side, which leaves a 38dp area
            // for the image.
            val sides = 58f.dp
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
                    val padding = 10f.dp
                    setPadding(padding, padding, padding, padding)
                    // Each view gets a generated id so it can be listed in referencedIds below.
                    id = View.generateViewId()
                    setOnClickListener(IconClickListener(6, this@QrDesignerLogoFragment, this))
                    // The ids are collected in the same order as the preset drawables above.
                    add(this.id)
                    binding.root.addView(this, sides, sides)
                }
            }
        }
        // This is set only after every icon has been added, so each id in the array belongs to a
        // child of the root.
        binding.popularFlow.referencedIds = viewIds.toIntArray()

        // Uses the view lifecycle scope, which is cancelled when this view is destroyed.
        LogoImageObserver(this, viewLifecycleOwner.lifecycleScope).launchObserve()
    }

    /** The picker shows the chosen logo, and remove shows only while there is one. */
    fun renderLogoState(drawable: Drawable?) {
        // Returns early once the view is gone, for example when a load finishes after
        // onDestroyView.
        val binding = binding ?: return
        if (drawable == null) binding.picture.setImageResource(R.drawable.ic_pick_photo)
        else binding.picture.setImageDrawable(drawable)
        binding.remove.visibility = if (drawable == null) View.GONE else View.VISIBLE
    }
}
