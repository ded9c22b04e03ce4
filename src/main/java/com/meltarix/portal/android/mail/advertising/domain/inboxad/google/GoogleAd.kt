/*
 * Declares what every Google inbox ad exposes beyond Ad: uuid, ad unit, loader and display flags.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.Ad

interface GoogleAd : Ad {
    val uuid: String
    val adUnitId: String
    val googleInboxAdLoader: GoogleInboxAdLoader
    val showVisuals: Boolean
    val isUnread: Boolean
}
