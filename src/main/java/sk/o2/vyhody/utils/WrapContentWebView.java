/*
 * A WebView that resizes itself to the height of its loaded page. It enables JavaScript and
 * registers itself as the "MyApp" bridge. When a page finishes loading, it runs a script that
 * sends the body height back through resize(), which updates the view's layout params on the UI
 * thread.
 */
package sk.o2.vyhody.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WrapContentWebView extends WebView {

    public WrapContentWebView(Context context) {
        super(context);
        init();
    }

    public WrapContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WrapContentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadUrl("javascript:MyApp.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }
        });
        // Exposes this view to page scripts as "MyApp", so the script run after each page load can
        // call resize.
        addJavascriptInterface(this, "MyApp");
    }


    /**
     * Called from the JavaScript bridge thread, so the layout change is posted to the UI thread;
     * the context must be an Activity. The view must already have layout params, as it does once
     * added to a parent.
     */
    @JavascriptInterface
    public void resize(final float height) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = WrapContentWebView.this.getLayoutParams();
                layoutParams.width = WrapContentWebView.this.getResources().getDisplayMetrics().widthPixels;
                // The page reports CSS pixels, which are scaled by display density and truncated;
                // e.g. a 300 px body at density 2.5 gives 750 device pixels. Width is set to the
                // full screen width.
                layoutParams.height = (int)(height * WrapContentWebView.this.getResources().getDisplayMetrics().density);
                WrapContentWebView.this.setLayoutParams(layoutParams);
            }
        });
    }
}
