/*
 * Base screen for choosing QR colors: it hosts two horizontal lists, gradient and solid, each
 * backed by a SelectableAdapter whose selection callback acts on the view model brush for the
 * subclass's color type. The add buttons open picker dialogs for the same brush. Index 1 means
 * gradient and 0 means solid across these callbacks and listeners. The view binding exists only
 * between onViewCreated and onDestroyView.
 */
package com.example.myapplication.fragment

import app.codelist.SelectableAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.R
import com.example.myapplication.databinding.FragmentQrDesignerColorBinding
import com.example.myapplication.model.qr_designer.QrColorType
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData
import com.example.myapplication.view_model.QrDesignerViewModel

abstract class BaseQrDesignerColorFragment(
    val enableGradient: Boolean
) : Fragment(R.layout.fragment_qr_designer_color) {

    private val viewModelLazy by activityViewModels<QrDesignerViewModel>()
    private var binding: FragmentQrDesignerColorBinding? = null
    val gradientAdapter: SelectableAdapter<QrColorData>
    val solidAdapter: SelectableAdapter<QrColorData>

    /**
     * The adapters are built once per fragment instance, not per view, so they keep their state
     * across view recreation and are reattached in onViewCreated.
     */
    init {
        gradientAdapter = SelectableAdapter(
            ColorSelectionCallback(this, 1)
        )

        solidAdapter = SelectableAdapter(
            ColorSelectionCallback(this, 0)
        )

    }

    /**
     * Chooses which view model brush every color callback and picker on this screen reads and
     * writes.
     */
    abstract fun getColorType(): QrColorType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! uses below rely on this assignment.
        binding = FragmentQrDesignerColorBinding.bind(requireView())

        binding!!.addSolidColor
            .setOnClickListener(ColorPickerClickListener(this, 0))

        binding!!.addGradientColor
            .setOnClickListener(ColorPickerClickListener(this, 1))

        // Gradient colors

        binding!!.colorGradient
            .layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL, false
        )
        binding!!.colorGradient
            .adapter = gradientAdapter

        // Solid colors

        binding!!.colorSolid
            .layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL, false
        )
        binding!!.colorSolid
            .adapter = solidAdapter

        // The collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed and started again for a new view.
        launchColorCollectors(viewLifecycleOwner.lifecycleScope, this)
    }

    /**
     * Returns the activity-scoped view model, which is shared by every fragment of the host
     * activity that requests it.
     */
    fun getViewModel(): QrDesignerViewModel {
        return viewModelLazy
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the references to views that are gone, since the fragment
        // itself can outlive its view.
        binding = null
    }

}
