/*
 * Saves each settings switch to MmkvStore as soon as it is toggled, with switchIndex choosing the
 * key: 0 is p_autosave, 1 is p_autoclose, and any other value is p_beep.
 */
package com.example.myapplication.fragment;

import android.widget.CompoundButton;

import app.ui.MmkvStore;

public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final int switchIndex;

   public PreferenceToggleListener(int i) {
      this.switchIndex = i;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      switch (this.switchIndex) {
         case 0:
            MmkvStore.INSTANCE.putBoolean("p_autosave", isChecked);
            return;
         case 1:
            MmkvStore.INSTANCE.putBoolean("p_autoclose", isChecked);
            return;
         default:
            MmkvStore.INSTANCE.putBoolean("p_beep", isChecked);
      }
   }
}
