/*
 * Click handler for RemoveAdsActivity chosen by a mode fixed at construction: 0 acts as back, and
 * any other value starts the ad-removal purchase through PurchaseManager's shared instance.
 */
package com.example.myapplication.ui;

import android.view.View;
import android.widget.Toast;

import app.billing.PurchaseManager;
import com.example.myapplication.R;
import com.example.myapplication.fragment.PaymentFailureHandler;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final int mode;
    public final RemoveAdsActivity activity;
    public RemoveAdsClickListener(RemoveAdsActivity activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }
    @Override
    public final void onClick(View v){
        RemoveAdsActivity activity=this.activity;
        switch (mode){
            case 0: {
                activity.onBackPressed();
                return; }
            default: {
                PurchaseManager manager = PurchaseManager.INSTANCE;
                // A second purchase is never started: a short toast (duration 0 is LENGTH_SHORT)
                // reports it and the screen closes. Otherwise purchase runs with a
                // PaymentFailureHandler built with mode 1.
                if (manager.isPurchased()) {
                    Toast.makeText(activity, activity.getString(R.string.already_paid), 0).show();
                    activity.finish();
                } else {
                    manager.purchase(activity, new PaymentFailureHandler(activity, 1));
                }
                return; }
        }
    }
}
