/*
 * Shows a list of scanned codes, filled off the main thread and then kept current from code
 * events. onCreate builds the binding and adapter, registers with EventBus, shows the loading
 * overlay and starts BatchCodesLoadLambda on the IO dispatcher. onMyCodeEvent runs on the main
 * thread and adds, removes or updates adapter items. Back presses go through an interstitial ad,
 * and onResume preloads one.
 */
package com.example.myapplication.ui

import app.codelist.CodeListAdapter
import app.ads.InterstitialAdCache
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.databinding.ActivityBatchCodesBinding
import com.example.myapplication.fragment.CodeMenuPopupAction
import app.barcode.util.MyCodeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.qr.render.MyCode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BatchCodesActivity : BaseActivity() {

    /**
     * Calls the superclass back handling directly, skipping the ad that this class's onBackPressed
     * shows.
     */
    fun handleBackPress() {
        super.onBackPressed()
    }

    lateinit var adapter: CodeListAdapter
    lateinit var binding: ActivityBatchCodesBinding

    /**
     * Left unassigned in onCreate, so onMyCodeEvent checks isInitialized before comparing ids.
     */
    lateinit var myCode: MyCode

    override fun onCreate(inputBundle: Bundle?) {
        super.onCreate(inputBundle)
        val layoutInflater: LayoutInflater = this.layoutInflater
        val activityBindingInflater: ActivityBatchCodesBinding =
            ActivityBatchCodesBinding.inflate(layoutInflater)

        this.binding = activityBindingInflater
        setContentView(this.binding.root)
        this.adapter = CodeListAdapter(
            this, BatchCodesItemClickListener(this, 1),
            CodeMenuPopupAction(this, 1)
        )
        this.binding.rvCodes.adapter = this.adapter
        this.binding.rvCodes.layoutManager = LinearLayoutManager(this)
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The overlay stays until hideLoading runs. If the screen closes first,
        // BaseActivity.onDestroy dismisses it.
        showLoading()
        // lifecycleScope cancels this load when the activity is destroyed.
        this.lifecycleScope.launch(Dispatchers.IO) { BatchCodesLoadLambda(this@BatchCodesActivity).invoke(this) }
    }

    // Shows an interstitial ad before leaving the screen.
    override fun onBackPressed() {
        val backAction = BatchCodesItemClickListener(this, 0)
        InterstitialAdCache.showDefaultAd(this, backAction)
    }

    override fun onResume() {
        super.onResume()

        InterstitialAdCache.preloadAd(
            this.applicationContext,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun updateEmptyState() {
        // INVISIBLE keeps the list's layout space. For example, removing the last code gives size
        // 0, which hides the list and shows the empty text.
        if ((this.adapter.items as ArrayList<*>).size == 0) {
            this.binding.rvCodes.visibility = View.INVISIBLE
            this.binding.tvEmpty.visibility = View.VISIBLE
        } else {
            this.binding.rvCodes.visibility = View.VISIBLE
            this.binding.tvEmpty.visibility = View.INVISIBLE
        }
    }

    /**
     * The title is set by the caller, and the header holds nothing else that follows the list.
     */
    fun updateHeader() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyCodeEvent(event: MyCodeEvent) {
        val myCode: MyCode = event.myCode
        // Branches on the event type's position, so reordering its constants changes which branch
        // runs. Any position above 2 throws.
        when (event.type.ordinal) {
            // Only scanned codes belong in this list.
            0 ->
                if (MyCodeSource.SCAN == myCode.source) {
                    this.adapter.addItem(myCode)
                    updateEmptyState()
                }

            // Removal is not limited to scanned codes. Removing an item that is not in the list
            // still rechecks the empty state.
            1 -> {
                this.adapter.removeItem(myCode)
                updateEmptyState()
            }

            // An update keeps the item count, so the empty state is not rechecked. An update of
            // the batch itself (its count) keeps this screen's copy current for "add more".
            2 -> {
                if (this::myCode.isInitialized && myCode.id == this.myCode.id) this.myCode = myCode
                this.adapter.updateItem(myCode)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
