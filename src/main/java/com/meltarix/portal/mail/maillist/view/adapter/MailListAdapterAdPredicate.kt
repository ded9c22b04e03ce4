package com.meltarix.portal.mail.maillist.view.adapter

import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import com.meltarix.portal.mail.maillist.data.MailListItem

internal class MailListAdapterAdPredicate : (MailListItem) -> Boolean {
    /**
     * Delegates the ad check for one list item to isAd.
     */
    override fun invoke(mailListItem: MailListItem) = GifDrawableBytesTranscoder.isAd(mailListItem)
}
