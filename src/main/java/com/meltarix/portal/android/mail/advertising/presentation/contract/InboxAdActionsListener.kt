/*
 * Callbacks the inbox ad UI uses to report an ad's clicks, impressions and image clicks, plus
 * clicks on an in-house ad's trusted brand.
 */
package com.meltarix.portal.android.mail.advertising.presentation.contract

import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.InHouseAd
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.Ad
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdImage

interface InboxAdActionsListener {

    fun onAdClicked(ad: Ad)

    fun onAdDisplayed(ad: Ad)

    fun onAdImageClicked(ad: Ad, adImage: AdImage)

    fun onInboxAdTrustedBrandClicked(ad: InHouseAd)
}
