/*
 * Reacts to each emitted loading item by showing or hiding the loading indicator and the signature
 * divider together, and logs the state with the mail id.
 */
package com.meltarix.portal.mailview.ui

import android.view.View
import com.meltarix.portal.mailview.viewitem.LoadingViewItem
import timber.log.Timber

class LoadingViewItemHandler(private val mailId: Long, private val fragment: MailViewFragment) :
    (LoadingViewItem) -> Unit {
    override fun invoke(item: LoadingViewItem) {
        val showLoading = item.showLoading
        Timber.d("Loading view for mail.id: %s, new showLoading state: %s", mailId, showLoading)
        with(fragment) {
            loadingView.visibility = if (showLoading) View.VISIBLE else View.GONE
            signatureDivider.visibility = if (showLoading) View.VISIBLE else View.GONE
            // The loading text is cleared on every update, both when showing and when hiding.
            loadingTextView.text = ""
        }
    }
}
