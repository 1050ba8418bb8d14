/*
 * Base for the horizontal lists that offer shapes for one part of a styled code. Each subclass
 * supplies the shape list and the state holder for its part. The list is built once per view and
 * then redrawn each time that holder's state emits, so the marked shape follows the view model
 * rather than the last tap.
 */
package com.example.myapplication.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AdCloseCallback
import app.codelist.CodeListAdapter
import app.qr.color.QrShapeData
import app.qr.color.QrShapeStateHolder
import com.example.myapplication.R
import com.example.myapplication.view_model.QrDesignerViewModel
import kotlinx.coroutines.launch

/**
 * A row of shape choices for one part of the code. A tap sets the part's shape in the view model
 * (AdCloseCallback mode 3), and the row marks whichever shape the view model holds.
 */
abstract class BaseQrDesignerShapeFragment<T> : Fragment(R.layout.fragment_qr_designer_shape) {

    /**
     * The view model is scoped to the activity, so every shape fragment and the rest of the
     * designer read and change the same QrDesignerViewModel.
     */
    val viewModel by activityViewModels<QrDesignerViewModel>()

    abstract fun getShapes(): List<QrShapeData>

    abstract fun getStyleConfig(): QrShapeStateHolder<T>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = CodeListAdapter(getShapes(), AdCloseCallback(this, 3))
        val list = view.findViewById<RecyclerView>(R.id.shape_list)
        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
        // Collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and started again by the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            getStyleConfig().state.collect {
                adapter.items = it
                // Every row is notified with the event_1 payload, so onBindViewHolder receives
                // that payload and can tell this update apart from a full bind. With no items the
                // range is empty.
                adapter.notifyItemRangeChanged(0, adapter.itemCount, "event_1")
            }
        }
    }
}
