/*
 * Separates ad entries from other mail list items: the result is true only for InHouseAd, GoogleAd
 * or MetaAd, so any other ad class counts as a non-ad.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleAd
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.InHouseAd
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MetaAd
import com.meltarix.portal.mail.maillist.data.MailListItem

internal class MailListAdapterAdPredicate : (MailListItem) -> Boolean {
    override fun invoke(mailListItem: MailListItem) =
        mailListItem is InHouseAd || mailListItem is GoogleAd || mailListItem is MetaAd
}
