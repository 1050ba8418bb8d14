package com.example.myapplication.fragment;

import android.content.DialogInterface;

import com.example.myapplication.ui.BatchCodesActivity;
import com.example.myapplication.ui.BatchCodesInitCoroutine;

import render.QrRenderer;

/**
 * fragment must be a HistoryCodesFragment for type 0 and a BatchCodesActivity otherwise. A
 * mismatched pair throws ClassCastException on click.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
   public final int type;
   public final Object fragment;
   public final QrRenderer renderer;

   public ConfirmDialogClickListener(Object fragment, QrRenderer renderer, int type) {
      this.type = type;
      this.fragment = fragment;
      this.renderer = renderer;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.type) {
         case 0: {
            HistoryCodesFragment historyFragment = (HistoryCodesFragment)this.fragment;
            // The coroutine is started first, then the dialog is dismissed if it is non-null.
            L2.final__2.abstract__3(androidx.lifecycle.World_2.this__3(historyFragment), L2.return__2.default__3, null,
                  new QrDesignerInitCoroutine(this.renderer, historyFragment, null), 2);
            if (dialog != null) {
               dialog.dismiss();
            }
            return;
         }
         default: {
            BatchCodesActivity activity = (BatchCodesActivity)this.fragment;
            // Same order as case 0, but the work and its scope come from the batch activity.
            L2.final__2.abstract__3(androidx.lifecycle.World_2.this__3(activity), L2.return__2.default__3, null,
                  new BatchCodesInitCoroutine(this.renderer, activity, null), 2);
            if (dialog != null) {
               dialog.dismiss();
            }
            return;
         }
      }

   }
}
