/*
 * Failure callback for a payment that shows a short toast about the failed payment.
 * ColorStart_Green picks the owner held in ColorStart_Blue: 0 means a PayGuideFragment, and any
 * other value means a RemoveAdsActivity. The message passed to accept is not shown.
 */
package com.example.myapplication.fragment;

import android.widget.Toast;

import com.example.myapplication.R;
import com.example.myapplication.ui.RemoveAdsActivity;

import java.util.function.Consumer;

public final class PaymentFailureHandler implements Consumer<String> {
   public final int ColorStart_Green;
   public final Object ColorStart_Blue;

   public PaymentFailureHandler(Object ColorStart_Blue, int ColorStart_Green) {
      this.ColorStart_Green = ColorStart_Green;
      this.ColorStart_Blue = ColorStart_Blue;
   }

   @Override
   public final void accept(String message) {
      switch (this.ColorStart_Green) {
         case 0: {
            PayGuideFragment fragment = (PayGuideFragment)this.ColorStart_Blue;
            // getActivity is checked first because requireActivity throws when the fragment is not
            // attached, and the later checks skip the toast once the fragment or its activity is
            // going away.
            if (fragment.getActivity() != null && !fragment.isDetached() && !fragment.requireActivity().isFinishing()) {
               Toast.makeText(fragment.getActivity(), fragment.getString(R.string.toast_pay_failure), 0).show();
            }
            break;
         }
         default: {
            int request = RemoveAdsActivity.REQUEST;
            RemoveAdsActivity activity = (RemoveAdsActivity)this.ColorStart_Blue;
            // The toast is skipped while the activity is finishing; a duration of 0 is
            // Toast.LENGTH_SHORT.
            if (!activity.isFinishing()) {
               Toast.makeText(activity, activity.getString(R.string.toast_pay_failure), 0).show();
            }
         }
      }

   }
}
