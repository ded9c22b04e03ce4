package com.meltarix.portal.android.mail.advertising.domain.model.inboxad

/**
 * An inbox ad with the ad data and the contained images.
 *
 * @property adData The data of the ad.
 * @property images The images of the ad.
 */
data class InboxAdWithImages(
    val adData: AdData,
    val images: List<AdImage>
)
