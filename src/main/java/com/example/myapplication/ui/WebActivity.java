/*
 * Shows one web page in an in-app browser screen, taking the address and heading from the
 * launching Intent extras that start() writes. onCreate binds the layout, normalises the address,
 * loads it and wires the toolbar to WebClickListener and the page to BrowserChromeClient. finish()
 * is replaced by an interstitial ad request whose unit onResume preloads, and the real close runs
 * through callSuperFinish. The back key and the toolbar back button walk the WebView history
 * first, and onDestroy detaches and destroys the WebView.
 */
package com.example.myapplication.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.InterstitialAdCache;
import app.callbacks.AdCloseCallback;
import app.ui2.BrowserChromeClient;
import views.ViewLookup;
import com.example.myapplication.R;
import com.example.myapplication.databinding.ActivityWebBinding;
import com.example.myapplication.widget.BrowserLayout;
import com.example.myapplication.widget.NestedScrollWebView;
import com.gyf.immersionbar.ImmersionBar;

public final class WebActivity extends AppCompatActivity {
    public static final int NO_ACTION;
    /**
     * Pending file chooser callback; onActivityResult hands it the chooser's result once and then
     * clears it.
     */
    public ValueCallback filePathCallback;
    public String title;
    public String url;
    /**
     * Request codes compared in onActivityResult: 1000 results return with no action, and 1005
     * carries the file chooser's pick.
     */
    public final int requestCodeFirst = 1000;
    public final int requestCodeFileChooser = 1005;
    /**
     * Set in onCreate; onKeyDown, onDestroy and WebClickListener read its browserLayout, so they
     * depend on onCreate having bound it.
     */
    public ActivityWebBinding binding;

    // Finishes without going through the ad shown by finish().
    public static void finishDirectly(WebActivity activity) {
        activity.callSuperFinish();
    }

    @Override
    public final void finish() {
        // Every finish() call, including the quit button's, asks the ad cache to show an
        // interstitial instead of closing, passing an AdCloseCallback built with this activity.
        InterstitialAdCache.showAd(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdCloseCallback(this, 8), true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCodeFirst) {
            return;
        } else if (requestCode == this.requestCodeFileChooser) {
            ValueCallback filePathCallback = this.filePathCallback;
            if (filePathCallback == null) return;
            // parseResult turns the result code and Intent into the picked Uri array, or null on
            // cancel; clearing the field afterwards stops a later result reaching an already
            // answered callback.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            this.filePathCallback = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_web, null, false);
        // id always holds the last looked-up ID, so the exception below names the view that
        // failed; a missing iv_quit, for example, leaves id as R.id.iv_quit.
        int id = R.id.browser_layout;
        BrowserLayout browserLayout = (BrowserLayout) ViewLookup.findChildViewById(id, view);
        if (browserLayout != null) {
            id = R.id.cl_toolbar;
            ConstraintLayout clToolbar = (ConstraintLayout) ViewLookup.findChildViewById(id, view);
            if (clToolbar != null) {
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) ViewLookup.findChildViewById(id, view);
                if (ivBack != null) {
                    id = R.id.iv_quit;
                    ImageView ivQuit = (ImageView) ViewLookup.findChildViewById(id, view);
                    if (ivQuit != null) {
                        id = R.id.pb_web;
                        ProgressBar pbWeb = (ProgressBar) ViewLookup.findChildViewById(id, view);
                        if (pbWeb != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewLookup.findChildViewById(id, view);
                            if (tvTitle != null) {
                                // The layout's top element must be a ConstraintLayout, or this
                                // cast throws.
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new ActivityWebBinding(
                                        root,
                                        browserLayout,
                                        ivBack,
                                        ivQuit,
                                        pbWeb,
                                        tvTitle
                                );
                                this.setContentView(root);
                                ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(android.R.color.white).statusBarDarkFont(true).navigationBarColor(android.R.color.white).navigationBarDarkIcon(true).init();
                                Intent intent = this.getIntent();
                                this.title = intent.getStringExtra("web_title");
                                this.url = intent.getStringExtra("web_url");
                                // With no address the user sees a toast and the screen stays open,
                                // with nothing loaded and no toolbar listeners set.
                                if (TextUtils.isEmpty(this.url)) {
                                    Toast.makeText(this, "Please input the website url", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                String lowerUrl = this.url;
                                lowerUrl = lowerUrl.toLowerCase();
                                if (!lowerUrl.startsWith("http")) {
                                    this.url = "http://" + this.url;
                                }

                                // A null or empty title falls back to the app name.
                                if (TextUtils.isEmpty(this.title)) {
                                    this.title = this.getString(R.string.app_name);
                                }

                                ((TextView) this.binding.tvTitle).setText(title);
                                BrowserLayout link = (BrowserLayout) this.binding.browserLayout;
                                link.webView.loadUrl(url);
                                ((ImageView) this.binding.ivBack).setOnClickListener(new WebClickListener(this, 0));
                                ((ImageView) this.binding.ivQuit).setOnClickListener(new WebClickListener(this, 1));
                                ((BrowserLayout) this.binding.browserLayout).getWebView().setWebChromeClient(new BrowserChromeClient(this));
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the failed ID into its
        // full resource name for the message.
        Resources resources = view.getResources();
        String msg = "Missing required view with ID: ".concat(resources.getResourceName(id));
        throw new NullPointerException(msg);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BrowserLayout layout = (BrowserLayout) this.binding.browserLayout;
        layout.destroyDrawingCache();
        NestedScrollWebView webView = layout.webView;
        // The WebView is removed from its parent and emptied before destroy(), so it is out of the
        // view hierarchy when it is torn down.
        ViewParent parent = webView.getParent();
        ((ViewGroup) parent).removeView(webView);
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the page history and consumes the event; only with
        // no history left does the default key handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BrowserLayout link = (BrowserLayout) this.binding.browserLayout;
            WebView webView = link.webView;
            if (webView.canGoBack()) {
                link = (BrowserLayout) this.binding.browserLayout;
                webView = link.webView;
                webView.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = this.getApplicationContext();
        // Preloads, on every resume, the same ad unit that finish() shows, so an ad may be ready
        // when the user leaves.
        InterstitialAdCache.preloadAd(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    private void callSuperFinish() {
        // The only path in this class to the platform finish, since finish() itself is overridden.
        super.finish();
    }

    static {
        NO_ACTION = 0;
    }

    /**
     * Parameter order is url then title; the extra keys match those onCreate reads.
     */
    public static void start(AppCompatActivity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        activity.startActivity(intent);
    }
}
