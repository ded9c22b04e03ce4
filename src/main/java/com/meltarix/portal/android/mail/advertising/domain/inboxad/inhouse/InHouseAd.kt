/*
 * Declares what an in-house ad supplies beyond Ad: ids, URIs, mail-like text, read state, sender
 * styling and images.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse

import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.Ad
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdImage

interface InHouseAd : Ad {
    val uuid: String
    val optOutUri: String
    val iconUri: String
    val subject: String
    val previewText: String
    val isRead: Boolean
    val sender: String
    val contactColor: Int
    val avatarIconUri: String
    /**
     * This is a read-only List, so implementers may override it with a list of an AdImage subtype.
     */
    val images: List<AdImage>
}
