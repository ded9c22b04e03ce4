package com.meltarix.portal.android.mail.advertising.data.network.inboxad

import com.meltarix.portal.android.mail.smadi2.data.network.InboxAd
import com.meltarix.portal.model.MessageType

/**
 * Google is forced enabled here, so only the subtype and a non-empty content URL decide.
 */
fun isValidGoogleIBA(ad: InboxAd) =
    ad.details.contentUrl.isNullOrEmpty().not() && MessageType.fromInboxAdResponse(
        ad.subtype,
        isGoogleEnabled = true
    ) == MessageType.GOOGLE

/**
 * A null subtype is accepted, but content URL, sender and subject must all be non-empty.
 */
fun isValidInboxAd(ad: InboxAd) = (ad.subtype == null || MessageType.isInboxAd(ad.subtype) || ad.subtype == "emailNews" ||
         ad.subtype == "email" || ad.subtype == "premium") && ad.details.contentUrl.isNullOrEmpty()
        .not() && ad.details.sender.isNullOrEmpty().not() && ad.details.subject.isNullOrEmpty().not()
