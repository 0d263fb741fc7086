/*
 * Builds a dialog whose whole content is a WebView loading the given URL; the plain WebViewClient
 * keeps followed links inside that view instead of handing them to another app.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows a web page; back closes it. */
public class WebViewDialog extends Dialog {

    public WebViewDialog(Context context, String url) {
        super(context);
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        setContentView(webView);
    }
}
