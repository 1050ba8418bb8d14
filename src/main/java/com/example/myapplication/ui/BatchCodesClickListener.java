/*
 * Click handler for BatchCodesActivity whose mode, fixed at construction, picks the action. Mode 0
 * acts as back, and any other value posts the activity's code to the default EventBus and closes
 * the screen.
 */
package com.example.myapplication.ui;

import android.view.View;

import app.barcode.util.AddCreateBatchCodeEvent;
import app.barcode.util.AddScanBatchCodeEvent;
import com.example.myapplication.core.entity.MyCodeSource;
import org.greenrobot.eventbus.EventBus;

public final class BatchCodesClickListener implements View.OnClickListener {
    public final int mode;
    public final BatchCodesActivity activity;
    public BatchCodesClickListener(BatchCodesActivity activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }
    @Override
    public final void onClick(View v){
        BatchCodesActivity activity=this.activity;
        switch (mode){
            case 0: {
                activity.onBackPressed();
                return; }
            default: {
                // Only SCAN codes go out as AddScanBatchCodeEvent, and every other source is
                // posted as AddCreateBatchCodeEvent. In both branches the post comes before
                // finish().
                if (activity.getMyCode().getSource() == MyCodeSource.SCAN) {
                    EventBus.getDefault().post(new AddScanBatchCodeEvent(activity.getMyCode()));
                    activity.finish();
                } else {
                    EventBus.getDefault().post(new AddCreateBatchCodeEvent(activity.getMyCode()));
                    activity.finish();
                }
                return; }
        }
    }
}
