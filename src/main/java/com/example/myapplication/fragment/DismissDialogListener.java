package com.example.myapplication.fragment;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
   public final int ColorEnd_Red;

   public DismissDialogListener(int i) {
      this.ColorEnd_Red = i;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Every index behaves the same: it dismisses the dialog if one was passed and ignores a null
      // dialog.
      switch (this.ColorEnd_Red) {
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
