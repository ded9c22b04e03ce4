/*
 * Fills the mail view fragment with an inbox ad instead of a regular mail. It switches the web
 * view to light mode, sets the subject, the promo text in the timestamp label and the sender, and
 * hides the attachments button and every recipient row. It also shows the avatar and the seal
 * image. The activity is told about the loaded ad only while the fragment is visible. The seal
 * view is shown or hidden depending on whether the ad carries a seal URL.
 */
package com.meltarix.portal.mailview.ui

import android.net.Uri
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifOptions
import com.meltarix.portal.looks.R
import com.meltarix.portal.mailview.viewitem.InboxAdViewItem

private class InboxAdBinder(private val receiver: MailViewFragment) : (InboxAdViewItem) -> Unit {
    override fun invoke(inboxAd: InboxAdViewItem) {
        receiver.enableWebViewLightMode()

        val subject = inboxAd.subject
        val senderName = inboxAd.sender

        /* only notify the activity about the loaded mail while the fragment is visible */
        if (receiver.fragmentVisible) {
            receiver.activityCallback.onMailLoaded(inboxAd.mailId, receiver.mailViewModel.accountId)
        }

        receiver.labelSubject.text = subject
        receiver.labelTimestamp.text = inboxAd.promoText
        receiver.trustedSealView.visibility = View.VISIBLE
        receiver.senderTextView.text = senderName
        receiver.fromView.text = senderName
        with(receiver.webView.settings) {
            // Network loads and automatic image loading are switched on so the ad's remote content
            // renders in the web view.
            blockNetworkLoads = false
            loadsImagesAutomatically = true
        }
        receiver.attachmentsButton.visibility = View.GONE
        receiver.ccViewGroup.visibility = View.GONE
        receiver.toViewGroup.visibility = View.GONE
        receiver.bccViewGroup.visibility = View.GONE
        receiver.replyToViewGroup.visibility = View.GONE
        receiver.displayContactImage(
            color = receiver.contactBadgeHelper.obtainThemeColor(R.attr.colorAvatar),
            avatarUrl = inboxAd.avatarUrl?.let { Uri.parse(it) },
            sender = senderName,
        )

        // null-safe smartCast
        val sealUrl = inboxAd.sealUrl.value
        if (sealUrl != null) {
            val safeSealUrl = sealUrl
            receiver.trustedSealView.visibility = View.VISIBLE
            Glide.with(receiver)
                .load(Uri.decode(safeSealUrl))
                .fitCenter()
                .set(GifOptions.DISABLE_ANIMATION, true)
                .into(receiver.trustedSealView)
        } else {
            receiver.trustedSealView.visibility = View.GONE
        }
    }
}
