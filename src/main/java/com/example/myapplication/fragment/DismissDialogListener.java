/*
 * Dismisses the dialog on click; both branches do the same thing, so index has no effect, and a
 * null dialog is ignored.
 */
package com.example.myapplication.fragment;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
   public final int index;

   public DismissDialogListener(int i) {
      this.index = i;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.index) {
         case 0:
            if (dialog != null) {
               dialog.dismiss();
            }
            return;
         default:
            if (dialog != null) {
               dialog.dismiss();
            }
            return;
      }
   }
}
