/*
 * Toolbar button handler for WebActivity: mode 0 steps back in the page history, and any other
 * mode calls the activity's finish(), which goes through its interstitial ad.
 */
package com.example.myapplication.ui;

import android.view.View;
import android.webkit.WebView;

import com.example.myapplication.widget.BrowserLayout;

public final class WebClickListener implements View.OnClickListener {
    public final int mode;
    public final WebActivity activity;
    public WebClickListener(WebActivity activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void onClick(View v){
        WebActivity activity=this.activity;
        switch (mode){
            case 0: {
                // Unlike the back key in WebActivity, with no history this does nothing rather
                // than leaving the screen.
                if (((BrowserLayout) activity.binding.browserLayout).webView.canGoBack()) {
                    WebView webView = ((BrowserLayout) activity.binding.browserLayout).webView;
                    if (webView != null) {
                        webView.goBack();
                    }
                }
                return; }
            default:
                activity.finish();
        }
    }
}
