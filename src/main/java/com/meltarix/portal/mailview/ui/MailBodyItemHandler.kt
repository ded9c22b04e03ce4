/*
 * Shows a mail body item in the fragment's web view. It swaps between the empty-text view and the
 * web view depending on whether a URI or text body is present. It loads an inline text body
 * directly, and loads a URL body only once the fragment reports the body is shown.
 */
package com.meltarix.portal.mailview.ui

import android.view.View
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.mailview.viewitem.MailBodyItem
import timber.log.Timber

internal class MailBodyItemHandler(
    private val fragment: MailViewFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val mailBodyItem = it as MailBodyItem
        val bodyUri = mailBodyItem.bodyUri
        val textBody = mailBodyItem.textBody

        // Inbox ads are skipped here entirely; their body goes through loadInboxAdBody instead.
        if (!fragment.mailViewModel.isInboxAd) {
            Timber.d(
                "Displaying mail body for id: %s, isBodyPresent: %s, isBodyReady: %s, isLoading: %s, isEmpty: %s, isError: %s",
                fragment.mailViewModel.currentMail?.id,
                bodyUri.isPresent || textBody.isPresent,
                mailBodyItem.isBodyReady,
                mailBodyItem.isLoading,
                mailBodyItem.isEmpty,
                mailBodyItem.isError
            )

            // For example, if both bodyUri and textBody are absent, the empty text shows and the
            // web view is hidden.
            val isBodyShown = bodyUri.isPresent || textBody.isPresent
            fragment.txtMailEmptyText.visibility =
                if (isBodyShown) View.GONE else View.VISIBLE
            fragment.webView.visibility =
                if (isBodyShown) View.VISIBLE else View.GONE

            textBody.value?.let { text ->
                Timber.d("Displaying text body for id: %s", fragment.mailViewModel.currentMail?.id)
                // An empty text body loads nothing, so the web view keeps whatever it showed
                // before.
                if (!StringUtils.isEmpty(text)) {
                    fragment.webView.loadDataWithBaseURL("http://", text, "text/html", "utf-8", null)
                }
            }
            // A URI body reaches the web view only through this call, and only when mailBodyShown
            // is true.
            if (fragment.mailBodyShown) {
                fragment.loadWebViewUrl(mailBodyItem)
            }
        }
    }
}
