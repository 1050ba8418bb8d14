/*
 * Shows the code types that can be created and tracks one batch being built. EventBus events keep
 * currentBatch and its member list in step, and updateBatchViews redraws the batch labels from
 * that state. Registration happens in onViewCreated and lasts until onDestroy, and both
 * subscribers run on the main thread. A create-batch event switches the host MainActivity's pager
 * to page 1, clears the current state and loads the new batch on the IO dispatcher.
 */
package com.example.myapplication.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.codelist.CountryAndTypeAdapter
import app.barcode.util.AddCreateBatchCodeEvent
import app.barcode.util.MyCodeEvent
import app.qr.render.MyCode
import com.example.myapplication.R
import com.example.myapplication.core.MyCodeEventType
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.databinding.FragmentCreateBinding
import com.example.myapplication.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateBatchFragment : Fragment() {

    /**
     * 現在制作中のQRコードバッチ
     */
    var currentBatch: MyCode? = null

    /**
     * 現在保有しているQRコード
     */
    val batchItems = ArrayList<MyCode>()

    /**
     * QRコード生成可能の種類
     */
    val availableTypes = ArrayList<MyCodeType>()

    /**
     * ビューバインディング
     */
    lateinit var binding: FragmentCreateBinding

    /**
     * バッチ作成中
     */
    var isBatchMode = false

    /**
     * Every MyCodeType except the two batch-group types is offered.
     */
    init {
        availableTypes.addAll(MyCodeType.values())
        availableTypes.remove(MyCodeType.CreateBatchGroup)
        availableTypes.remove(MyCodeType.ScanBatchGroup)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_create, container, false)
        binding = FragmentCreateBinding.bind(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The check prevents a second register call when the view is recreated for the same
        // fragment, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.rvCreateType.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = CountryAndTypeAdapter(this@CreateBatchFragment, requireContext())
        }

        // Both controls share one listener class; kind 0 is for the create-batch card and kind 1
        // for the exit label.
        binding.cvCreateBatch.setOnClickListener(SelectionClickListener(this, 0))
        binding.tvExitBatch.setOnClickListener(SelectionClickListener(this, 1))
    }

    /**
     * Starts an empty batch; currentBatch is not set here.
     */
    fun onBatchCreated() {
        isBatchMode = true
        batchItems.clear()
        updateBatchViews()
    }

    fun updateBatchViews() {
        if (isBatchMode) {
            binding.tvBatchName.visibility = View.VISIBLE
            binding.countText.visibility = View.VISIBLE
            binding.tvExitBatch.visibility = View.VISIBLE
            // INVISIBLE keeps the create label's layout space while it is hidden.
            binding.tvCreate.visibility = View.INVISIBLE

            // Shows the member count, for example "3" after three codes were added.
            binding.countText.text = batchItems.size.toString()
        } else {
            binding.tvBatchName.visibility = View.GONE
            binding.countText.visibility = View.GONE
            binding.tvExitBatch.visibility = View.GONE
            binding.tvCreate.visibility = View.VISIBLE
        }

    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyCodeEvent(event: MyCodeEvent) {
        val myCode = event.myCode

        val batch = currentBatch
        // Events about other batches, or any event while no batch is current, change nothing but
        // still refresh the views.
        when (event.type) {
            MyCodeEventType.ADDED -> {
                // Only codes whose batchId matches the current batch are added; a repeated id
                // returns early without redrawing.
                if (batch != null && myCode.batchId == batch.id) {
                    val exist = batchItems.find { it.id == myCode.id }
                    if (exist != null) {
                        return
                    }

                    batchItems.add(myCode)
                }
            }
            MyCodeEventType.UPDATED -> {
                // Here the event's code is the batch itself, so its newer copy replaces
                // currentBatch.
                if (batch != null && myCode.id == batch.id) {
                    currentBatch = myCode
                }
            }
            MyCodeEventType.REMOVED -> {
                if (batch != null && myCode.batchId == batch.id) {
                    val index = batchItems.indexOfFirst { it.id == myCode.id }
                    // An id not in the list returns early without redrawing.
                    if (index < 0) {
                        return
                    }

                    batchItems.removeAt(index)
                }
            }
        }

        updateBatchViews()
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateBatchCodes(event: AddCreateBatchCodeEvent) {
        // The host must be MainActivity or the cast throws; page 1 is shown without animation.
        val context = requireActivity()
        (context as MainActivity)
            .binding
            .viewPager
            .setCurrentItem(1, false)

        val batch = currentBatch
        // A request for the batch already current stops after the page switch, keeping its
        // members.
        if (batch != null && event.batchCode.id == batch.id) {
            return
        }

        // State is cleared before loading, so events arriving meanwhile find no current batch.
        currentBatch = null
        batchItems.clear()

        // The batch and its existing members are loaded off the main thread, then redrawn.
        lifecycleScope.launch(Dispatchers.IO) { selectCodeCoroutine(event) }
    }

}
