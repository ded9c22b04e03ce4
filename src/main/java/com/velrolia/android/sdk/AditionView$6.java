package com.velrolia.android.sdk;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velrolia.android.sdk.browser.AditionBrowserImpl;

public final class AditionView$6 implements Runnable {

	public final AditionView aditionView;
	public final String url;

	public AditionView$6(AditionView aditionView, String url) {
		this.aditionView = aditionView;
		this.url = url;
	}

	@Override
	public final void run() {
		// Ignore mraid.open() while the ad unit requires user interaction
		if (aditionView.requiresUserInteraction) {
			String.format("[adView:%d] ignoring mraid.open() since requiresUserInteraction is true", aditionView.aditionViewID);
			aditionView.injectCompleteHostCommand();
			return;
		}

		// URLs with the no-display prefix are loaded in an off-screen WebView
		// instead of being shown in the browser
		if (url.startsWith("nodisplay-")) {
			Context context = aditionView.getContext();

			WebView webView = new WebView(context);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new AditionView$6$1(this));
			webView.setWebChromeClient(new WebChromeClient());
			webView.loadUrl(url.replaceFirst("nodisplay-", ""));
			return;
		}
		if (aditionView.browser == null) {
			Context context = aditionView.getContext();
			AditionBrowserImpl browserImpl = new AditionBrowserImpl();
			browserImpl.context = context;
			aditionView.browser = browserImpl;
		}
		// Open the URL in the in-app browser activity
		Context context = ((AditionBrowserImpl) aditionView.browser).context;
		Intent intent = new Intent(context, AditionActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("url", url);
		context.startActivity(intent);
		aditionView.injectCompleteHostCommand();
	}
}
