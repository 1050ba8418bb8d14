/*
 * Sets up a paywall screen during onboarding: it inflates the pay layout, wires its three controls
 * to click and switch listeners, and shows a confirmation dialog when a purchase event arrives.
 * The fragment subscribes to EventBus when its view is created and unsubscribes when the view is
 * destroyed, so events are only handled while a view exists. On the first ever display it stores a
 * shown flag and a first-active timestamp. It then shows the host activity's loading state, waits
 * in the background for billing to initialise, and refreshes the price labels on the main thread.
 */
package com.example.myapplication.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.billing.PayActionEvent
import app.billing.PurchaseManager
import app.dialog.DialogClickListener
import app.ui.MmkvStore
import com.example.myapplication.R
import com.example.myapplication.databinding.FragmentGuidePayBinding
import com.example.myapplication.ui.GuideActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class PayGuideFragment : Fragment(R.layout.fragment_guide) {

    /**
     * Assigned in onCreateView, so touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentGuidePayBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGuidePayBinding.bind(inflater.inflate(R.layout.fragment_guide_pay, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, whose isRegistered check lets the fragment
        // register again when its view is recreated.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayAction(event: PayActionEvent) {
        // Only action 0 is handled and other values are ignored. The dialog is not cancelable, so
        // back presses and outside touches do nothing and only its OK button closes it.
        when (event.action) {
            0 -> {
                AlertDialog.Builder(requireActivity()).apply {
                    setTitle(R.string.title_pay_done)
                    setMessage(R.string.message_pay_done)
                    setCancelable(false)
                    setPositiveButton(android.R.string.ok, DialogClickListener(this@PayGuideFragment, 1))
                }.show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this@PayGuideFragment)) {
            EventBus.getDefault().register(this@PayGuideFragment)
        }

        binding.tertiaryView.setOnClickListener(PayGuideClickListener(this@PayGuideFragment, 0))
        binding.secondaryView.setOnCheckedChangeListener(PremiumSwitchListener(this@PayGuideFragment, 0))
        binding.primaryView.setOnClickListener(PayGuideClickListener(this@PayGuideFragment, 1))

        // Record the first active time when the guide is shown for the first time
        if (!MmkvStore.getBoolean("GUIDE_SHOW", false)) {
            MmkvStore.putBoolean("GUIDE_SHOW", true)
            MmkvStore.putLong("first_active", System.currentTimeMillis())
        }

        val activity = requireActivity() as GuideActivity
        activity.showLoading()
        // Blocks a background thread for at most 15000 ms. A timeout or any other error is
        // swallowed, so the price labels are refreshed on the main thread whatever the billing
        // outcome.
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                PurchaseManager.initialize().get(15000, TimeUnit.MILLISECONDS)
            } catch (e: Throwable) {
                // continue even if waiting failed or timed out
            }
            withContext(Dispatchers.Main) {
                PriceLabelUpdater(activity, this@PayGuideFragment).update()
            }
        }
    }
}
