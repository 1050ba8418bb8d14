/*
 * Lists the saved codes of one source and keeps the list in step with code events. onCreateView
 * inflates the layout and subscribes to the EventBus, onViewCreated builds the adapter and starts
 * loadHistoryCodes off the main thread, and onMyCodeEvent then edits rows on the main thread.
 * Because binding and adapter are lateinit, the other methods rely on both setup callbacks having
 * run first. Subclasses pick the source through codeSource.
 */
package com.example.myapplication.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.ui.ShowCodeActivity
import app.barcode.util.MyCodeEvent
import app.qr.render.MyCode
import com.example.myapplication.core.MyCodeEventType
import app.codelist.CodeListAdapter
import com.example.myapplication.databinding.FragmentHistoryCodesBinding
import navigation.AppNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.example.myapplication.R

abstract class HistoryCodesFragment : Fragment() {
    lateinit var binding: FragmentHistoryCodesBinding
    lateinit var adapter: CodeListAdapter
    /**
     * Only events whose code has exactly this source get past the first check in onMyCodeEvent.
     */
    abstract val codeSource: MyCodeSource

    //update Empty views (Visible/Invisible)
    fun updateEmptyState() {
        // Reads the size by casting the adapter's items to ArrayList; an empty list hides the
        // recycler view and shows the empty view, and any other count does the reverse.
        if ((adapter.items as ArrayList<*>).size == 0) {
            binding.recyclerView.visibility = View.INVISIBLE
            binding.emptyView.isVisible = true
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.INVISIBLE
        }
    }

    //open code details to show
    fun openCode(code: MyCode) {
        if (code.codeType == MyCodeType.ScanBatchGroup || code.codeType == MyCodeType.CreateBatchGroup) {
            //open batch codes group (presented as multiple codes) to show
            AppNavigator.openBatchCodes(requireActivity(), code.id)
        } else {
            //open code in normal mode
            val activity = requireActivity()
            ShowCodeActivity.startActivity(activity, code.id)
        }
    }

    //a renamed row shows its new name
    fun onCodeUpdated(code: MyCode) {
        adapter.updateItem(code)
    }

    //get views according to inflated ID's
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_history_codes, container, false)
        binding = FragmentHistoryCodesBinding.bind(view)
        // Registration lasts until onDestroy, not the view's destruction, so a recreated view
        // would otherwise register the same instance a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //listen create/remove/update code events
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyCodeEvent(event: MyCodeEvent) {
        if (event.myCode.source != codeSource) return
        when (event.type) {
            // A negative batchId marks a standalone code, so codes with batchId 0 or more are
            // skipped; only additions and removals can change the row count and need the empty
            // state refreshed.
            MyCodeEventType.ADDED -> if (event.myCode.batchId < 0) {
                //show only not batch codes
                adapter.addItem(event.myCode)
                updateEmptyState()
            }

            MyCodeEventType.REMOVED -> if (event.myCode.batchId < 0) {
                //show only not batch codes
                adapter.removeItem(event.myCode)
                updateEmptyState()
            }

            // Updates reach any code from this source, batch or not, and leave the empty state as
            // it is.
            MyCodeEventType.UPDATED -> adapter.updateItem(event.myCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //set up codes list
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter =
            CodeListAdapter(requireContext(), CodeClickListener(this), CodeMenuPopupAction(this, 0))
        binding.recyclerView.adapter = adapter
        //load codes in background
        lifecycleScope.launch(Dispatchers.Default) {
            loadHistoryCodes(this@HistoryCodesFragment)
        }
    }
}
