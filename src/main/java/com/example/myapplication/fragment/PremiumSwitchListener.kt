/*
 * Reacts to a checked change on one of two switches, chosen by type: 0 means the pay guide screen,
 * and any other value means the QR designer logo screen. For type 0, only presses by the user
 * count. The action button text and the note beneath it then depend on whether product details
 * have loaded and on the checked state. For other types, the checked state goes into the logo view
 * model's secondImage flow, and a click is logged to Firebase Analytics. The held fragment must
 * match the type, because each branch casts it.
 */
package com.example.myapplication.fragment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsHolder
import app.billing.PurchaseManager
import app.ui.AppUtils
import com.android.billingclient.api.ProductDetails
import com.example.myapplication.R
import com.example.myapplication.ui.GuideActivity
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

class PremiumSwitchListener(
    private val fragment: Fragment,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            // isPressed filters out changes made from code, such as setting isChecked
            // programmatically.
            0 -> if (buttonView.isPressed) {
                val skuDetail = PurchaseManager.connectionHolder.value as ProductDetails?
                val payFragment = fragment as PayGuideFragment
                val binding = payFragment.binding

                // With no product details loaded yet, the secondary option is forced on, the
                // ad-supported text is shown, and a dialog offers a retry.
                if (skuDetail == null) {
                    binding.secondaryView.isChecked = true
                    binding.actionButton.setText(R.string.btn_continue)
                    binding.checkableIds.visibility = View.VISIBLE
                    binding.checkableIds.setText(R.string.version_contains_ad)
                    AppUtils.showAlertDialog(
                        payFragment.requireActivity() as GuideActivity,
                        R.string.acquire_pay_failiure,
                        GuideRetryAction(payFragment, 0)
                    )
                } else if (isChecked) {
                    binding.actionButton.setText(R.string.btn_continue)
                    binding.checkableIds.visibility = View.VISIBLE
                    binding.checkableIds.setText(R.string.version_contains_ad)
                } else {
                    // The !! requires a one-time purchase offer. Its formattedPrice is inserted
                    // into the pay_one_time format using the English locale.
                    val price = skuDetail.oneTimePurchaseOfferDetails!!.formattedPrice
                    binding.actionButton.text = String.format(
                        Locale.ENGLISH,
                        payFragment.getString(R.string.pay_one_time),
                        price
                    )
                    binding.checkableIds.visibility = View.VISIBLE
                    binding.checkableIds.setText(R.string.for_permanet_use)
                }
            }
            else -> {
                val design = fragment as QrDesignerLogoFragment
                (design.viewModel.logoState.secondImage as MutableStateFlow<Boolean>).value = isChecked

                // The page_name and view_name values tag this click with the logo screen's crop
                // control.
                val analytics: FirebaseAnalytics = AnalyticsHolder.fireBaseAnalytics
                val firebaseData = Bundle()
                firebaseData.putString("page_name", "qr designer logo")
                firebaseData.putString("view_name", "crop")

                analytics.logEvent("fire_click", firebaseData)
            }
        }
    }
}
