package com.meltarix.portal.newsletter.webview

/**
 * Whether the newsletter web app's handshake with the app has failed.
 */
class NewsletterWebHandshakeStatus {

    private var newsletterHandshakeFailed = false

    fun setNewsletterHandshakeFailed(failed: Boolean) {
        newsletterHandshakeFailed = failed
    }
}
