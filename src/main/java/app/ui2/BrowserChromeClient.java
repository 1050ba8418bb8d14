/*
 * Routes WebView chrome events to one of two hosts, a BrowserLayout or a WebActivity, chosen by
 * which constructor ran. The kind field records that choice, and all three overrides switch on it
 * to cast host back to the matching type. For the activity, the overrides drive the progress bar
 * and the title view and launch the file chooser, keeping the pending file callback on the
 * activity. For the layout, only the title is handled here; the other events fall through to the
 * WebChromeClient defaults.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.myapplication.ui.WebActivity;
import com.example.myapplication.widget.BrowserLayout;

public final class BrowserChromeClient extends WebChromeClient {
    /**
     * 0 pairs with a BrowserLayout host and 1 with a WebActivity host; every cast below depends on
     * this pairing staying in step with the constructors.
     */
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so that either host type fits in one field.
     */
    public final KeyEvent.Callback host;

    public BrowserChromeClient(BrowserLayout layout) {
        super();
        this.kind = 0;
        this.host = layout;
    }

    public BrowserChromeClient(WebActivity activity) {
        super();
        this.kind = 1;
        this.host = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        switch (this.kind) {
            case 1:
                WebActivity activity = (WebActivity) this.host;
                // At 100 the bar's visibility is set to 8. Below 100 it is set to 0 and given the
                // new value.
                if (progress == 100) {
                    ((ProgressBar) activity.binding.pbWeb).setVisibility(8);
                } else {
                    ((ProgressBar) activity.binding.pbWeb).setVisibility(0);
                    ((ProgressBar) activity.binding.pbWeb).setProgress(progress);
                }
                break;
            // The layout host gets only the default progress handling.
            default:
                super.onProgressChanged(webView, progress);
                break;
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String newTitle) {
        switch (this.kind) {
            case 0:
                super.onReceivedTitle(webView, newTitle);
                TextView titleView = ((BrowserLayout) this.host).titleView;
                // The layout's title view may be null, and then the title is skipped. The activity
                // path below writes to tvTitle with no such check.
                if (titleView != null) {
                    titleView.setText(newTitle);
                }
                break;
            default:
                ((TextView) ((WebActivity) this.host).binding.tvTitle).setText(newTitle);
                break;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback,
            FileChooserParams fileChooserParams) {
        switch (this.kind) {
            case 1:
                WebActivity activity = (WebActivity) this.host;
                ValueCallback valueCallback = activity.filePathCallback;
                boolean z = true;
                // A chooser left pending earlier is given null, which ends that request before the
                // new callback takes its place on the activity.
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(null);
                    activity.filePathCallback = null;
                }
                // The callback is stored before the launch, so it is already on the activity when
                // a result can come back for requestCodeFileChooser.
                activity.filePathCallback = filePathCallback;
                Intent createIntent = fileChooserParams.createIntent();
                try {
                    activity.startActivityForResult(createIntent, activity.requestCodeFileChooser);
                } catch (ActivityNotFoundException e) {
                    // No app can handle the chooser intent. The stored callback is dropped, and
                    // false tells WebView that this callback will not be invoked.
                    z = false;
                    activity.filePathCallback = null;
                }
                return z;
            default:
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
