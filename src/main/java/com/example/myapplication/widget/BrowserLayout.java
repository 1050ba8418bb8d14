/*
 * Builds a vertical LinearLayout holding a NestedScrollWebView. The constructor configures the web
 * view's settings, adds it so that it fills the space the other children leave, and then hands
 * this layout to a BrowserChromeClient and a TelLinkWebViewClient. A title TextView can be
 * supplied later through setWebTitle. Nothing in this file reads it.
 */
package com.example.myapplication.widget;

import app.ui2.BrowserChromeClient;
import app.ui2.TelLinkWebViewClient;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class BrowserLayout extends LinearLayout {
    public final NestedScrollWebView webView;
    public TextView titleView = null;

    public final Context viewContext;

    {
        // The instance initializer runs right after the super constructor, so getContext already
        // returns the context given to the constructor.
        viewContext = getContext();
    }

    public BrowserLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        setOrientation(VERTICAL);

        // The web view gets only the context. The XML attributes stay with this layout.
        webView = new NestedScrollWebView(getContext());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Any exception from setting the layer type is swallowed, so the layer type stays at its
        // earlier value and construction goes on.
        try {
            webView.setLayerType(View.LAYER_TYPE_NONE, null);
        } catch (Exception e){}


        webView.getSettings().setLoadsImagesAutomatically(true);
        // A secure page loads no insecure subresources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // General file access is allowed. JavaScript on file URLs still cannot reach other files
        // or other origins, because of the two settings above.
        webView.getSettings().setAllowFileAccess(true);

        // A height of 0 with weight 1 makes the web view take whatever vertical space is left
        // after the layout's other children.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, 0, 1);
        addView(webView, layoutParams);

        // Both clients receive this layout and are attached only after the web view is built and
        // added.
        webView.setWebChromeClient(new BrowserChromeClient(BrowserLayout.this));
        webView.setWebViewClient(new TelLinkWebViewClient(BrowserLayout.this));


    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebTitle(TextView Title){
        titleView = Title;
    }
}
