/*
 * Handles the two buttons on the logo page of the QR designer. Type 0 opens the content picker for
 * any image type, and any other type writes null into the fragment's logo state. Each path then
 * logs a fire_click analytics event with the same page_name and a view_name that identifies the
 * button.
 */
package com.example.myapplication.fragment;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsHolder;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class LogoFragmentClickListener implements View.OnClickListener {
   public final int type;
   public final QrDesignerLogoFragment fragment;

   public LogoFragmentClickListener(QrDesignerLogoFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      switch (this.type) {
         case 0: {
            this.fragment.getActivityLauncher().launch("image/*");
            FirebaseAnalytics analytics = AnalyticsHolder.getFireBaseAnalytics();
            Bundle bundle = new Bundle();
            bundle.putString("page_name", "qr designer logo");
            bundle.putString("view_name", "image selector");
            analytics.logEvent("fire_click", bundle);
            break;
         }
         default: {
            ((kotlinx.coroutines.flow.MutableStateFlow) this.fragment.getViewModel().getLogoState().root).setValue(null);
            FirebaseAnalytics analytics = AnalyticsHolder.getFireBaseAnalytics();
            Bundle bundle = new Bundle();
            bundle.putString("page_name", "qr designer logo");
            bundle.putString("view_name", "remove");
            analytics.logEvent("fire_click", bundle);
            break;
         }
      }

   }
}
