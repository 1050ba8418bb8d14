/*
 * Click handler for a delete-confirmation dialog. The type decides what the untyped owner is: 0
 * means a HistoryCodesFragment, and any other value means a BatchCodesActivity. In both cases it
 * starts deleting the code on the IO dispatcher in the owner's lifecycle scope, then dismisses the
 * dialog. If the owner does not match the type, the cast throws ClassCastException.
 */
package com.example.myapplication.fragment;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.example.myapplication.ui.BatchCodesActivity;
import com.example.myapplication.ui.DeleteBatchCodeCoroutineKt;

import app.qr.render.MyCode;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
   public final int type;
   public final Object fragment;
   public final MyCode code;

   public ConfirmDialogClickListener(Object fragment, MyCode code, int type) {
      this.type = type;
      this.fragment = fragment;
      this.code = code;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.type) {
         case 0: {
            HistoryCodesFragment historyFragment = (HistoryCodesFragment)this.fragment;
            // The coroutine belongs to the owner's lifecycle scope, so it is cancelled if the
            // owner is destroyed. The dialog is dismissed right away and does not wait for the
            // deletion to finish.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(historyFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                  (scope, continuation) -> new DeleteCodeCoroutine(this.code, historyFragment).run(continuation));
            if (dialog != null) {
               dialog.dismiss();
            }
            return;
         }
         default: {
            BatchCodesActivity activity = (BatchCodesActivity)this.fragment;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                  (scope, continuation) -> DeleteBatchCodeCoroutineKt.deleteBatchCodeCoroutine(activity, this.code, continuation));
            if (dialog != null) {
               dialog.dismiss();
            }
            return;
         }
      }

   }
}
