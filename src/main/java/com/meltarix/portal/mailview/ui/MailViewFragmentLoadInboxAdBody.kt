package com.meltarix.portal.mailview.ui

import android.view.View

import com.meltarix.portal.mailview.viewitem.InboxAdViewItem

import timber.log.Timber

/**
 * Registers the web view for ads, shows it with JavaScript enabled, tracks the ad as read and loads the ad body.
 */
suspend fun MailViewFragment.loadInboxAdBody(inboxAdViewItem: InboxAdViewItem) {
    // The web view is registered for ads before any ad page is requested.
    moduleAdapter.registerGoogleAdsWebView(webView)
    val bodyUrl = inboxAdViewItem.bodyUrl
    webView.visibility = View.VISIBLE
    webView.settings.javaScriptEnabled = true

    Timber.d("AdTrackingAndLoading: loadUrl $bodyUrl")
    // The ad is tracked as read before its page is requested, whatever that load's outcome.
    mailViewModel.trackInboxAdRead(inboxAdViewItem.uuid)
    webView.loadUrl(bodyUrl)
}
