/*
 * WebViewClient for the off-screen WebView built by AditionView$6. It intercepts every navigation,
 * asks the PackageManager which activity resolves a browsable VIEW intent for the URL, and either
 * keeps the load inside the WebView or hands the intent to that activity.
 */
package com.velrolia.android.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AditionView$6$1 extends WebViewClient {

	public final AditionView$6 parent;

	public AditionView$6$1(AditionView$6 runnable) {
		parent = runnable;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			Context context = parent.aditionView.getContext();
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			// A null component leaves the choice of handler to resolveActivity.
			intent.setComponent(null);
			PackageManager packageManager = context.getPackageManager();
			ResolveInfo res = packageManager.resolveActivity(intent, 0);
			if (res != null) {
				String appName = packageManager.getApplicationLabel(res.activityInfo.applicationInfo).toString();
				// URLs handled by the stock browser stay in this WebView
				if (appName.equals("Internet")) {
					view.loadUrl(url);
					return true;
				}
				context.startActivity(intent);
				return true;
			}

		} catch (Exception ex) {

		}
		// Every path returns true, including an unresolved intent or a caught failure, so the
		// WebView loads a URL only through the explicit loadUrl call above.
		return true;
	}
}
