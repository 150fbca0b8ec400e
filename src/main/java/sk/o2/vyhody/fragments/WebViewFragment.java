/*
 * Shows the page given in the url argument in a WebView with JavaScript and DOM storage enabled.
 * The progress bar hides once a page finishes loading, or at once when no url is given. It also
 * supports the page's file inputs: onShowFileChooser keeps the WebView's callback in
 * filePathCallback and starts the chooser intent from the activity. onActivityResult then delivers
 * the chosen URIs to that callback and drops it.
 */
package sk.o2.vyhody.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import sk.o2.vyhody.R;

public class WebViewFragment extends Fragment {

    private static final String TAG = WebViewFragment.class.getSimpleName();
    /**
     * This request code ties the chooser's result back to the pending callback.
     */
    private static final int FILE_CHOOSER_REQUEST = 300;

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Holds at most one pending file request, and is null when none is open.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public WebViewFragment() {
    }

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);

        webView = view.findViewById(R.id.web_view);
        progressBar = view.findViewById(R.id.progress_bar);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // The WebView expects each callback to be answered, so a still-pending one is
                // cancelled with null before the new one replaces it.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                try {
                    // MainActivity passes the result back through onActivityResult
                    getActivity().startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                    filePathCallback = null;
                    // Returning false after dropping the callback tells the WebView the chooser
                    // was not shown.
                    return false;
                }
                return true;
            }
        });

        String url = getArguments() != null ? getArguments().getString("url") : null;
        // TextUtils.isEmpty covers both a null and an empty url.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST && filePathCallback != null) {
            // parseResult gives null when the chooser was cancelled, which tells the page that no
            // file was picked. The callback is then cleared so it is answered only once.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }
}
