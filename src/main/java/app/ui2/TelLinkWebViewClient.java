/*
 * WebViewClient that lets ordinary URLs take the default path, but turns tel: links into a dial
 * intent started from the BrowserLayout's viewContext.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.myapplication.widget.BrowserLayout;

public final class TelLinkWebViewClient extends WebViewClient {
    public final BrowserLayout layout;

    public TelLinkWebViewClient(BrowserLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The prefix test is case-sensitive, so only lowercase tel: is intercepted.
        if (!url.startsWith("tel:")) {
            return super.shouldOverrideUrlLoading(webView, url);
        }

        try {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
            intent.setFlags(268435456);
            BrowserLayout browserLayout = layout;
            Context context = browserLayout.viewContext;
            context.startActivity(intent);
            // Returning true keeps the WebView from loading the tel: URL itself. Any exception
            // while building or starting the intent returns false instead.
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
