/*
 * Keeps the WebView from loading the logout callback URL. Both shouldOverrideUrlLoading variants
 * pass the URL to handleUrl, which returns true (handled, not loaded) for URLs starting with
 * LOGOUT_CALLBACK and false for all others, so the WebView loads those.
 */
package sk.o2.vyhody.utils;

import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LogoutWebViewClient extends WebViewClient {

	private static final String TAG = LogoutWebViewClient.class.getSimpleName();
	private static final String LOGOUT_CALLBACK = "extravyhody://callback_logout/";

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		return handleUrl(request.getUrl().toString());
	}

	/**
	 * The String variant is the one called before API 24.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return handleUrl(url);
	}

	private boolean handleUrl(String url) {
		if (url != null && url.startsWith(LOGOUT_CALLBACK)) {
			Log.d(TAG, "Logged out from web");
			return true;
		}
		return false;
	}
}
