/*
 * Turns ad-server responses into the stored ad records for one account and folder: inbox ads
 * become InboxAdData with their image list, and banner placements become BannerAdData. The
 * companion's validity checks pick which converter each inbox ad goes through: full content, or a
 * Google or Criteo placeholder. Ads that share a position are chained, so the later one becomes a
 * fallback for the one converted before it. Both converters read the tracking-URL cap from
 * AdvertisementConfigBlock and take one timestamp from TimeRetriever per ad.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.database.room.entities.BannerAdData
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.mail.smadi2.data.network.AdPlacement
import com.meltarix.portal.android.mail.smadi2.data.network.InboxAd
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.model.MessageType.Companion.fromInboxAdResponse
import com.meltarix.portal.model.MessageType.Companion.isEmail
import com.meltarix.portal.model.MessageType.Companion.isInboxAd
import com.meltarix.portal.model.MessageType.Companion.isNews
import com.meltarix.portal.model.MessageType.Companion.isPremium
import timber.log.Timber

/**
 * Holds no state between calls; each convert method builds and returns a fresh list.
 */
class InboxAdResponseConverter(
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val timeRetriever: TimeRetriever
) {

    companion object {

        private fun isNotEmpty(str: String?): Boolean {
            return str.isNullOrEmpty().not()
        }

        /**
         * Accepts a response only if it has a position and non-empty content URL, sender and
         * subject, and a type that is inbox ad, news, email or premium.
         */
        fun InboxAdResponse.isValidInboxAd(): Boolean {
            val inboxAdType = type
            // A missing type does not reject the ad, so a response with only position, URL, sender
            // and subject still passes.
            val isValidType = if (inboxAdType != null) {
                isInboxAd(inboxAdType) ||
                        isNews(inboxAdType) ||
                        isEmail(inboxAdType) ||
                        isPremium(inboxAdType)
            } else {
                true
            }
            return position != null &&
                    isNotEmpty(contentUrl) &&
                    isNotEmpty(sender) &&
                    isNotEmpty(subject) &&
                    isValidType
        }

        /**
         * Drops both the position check and the type check, so it accepts any response that has a
         * content URL, sender and subject.
         */
        fun InboxAdResponse.isValidFallbackAd(): Boolean {
            return isNotEmpty(contentUrl) &&
                    isNotEmpty(sender) &&
                    isNotEmpty(subject)
        }

        /**
         * Needs no sender or subject, because the Google converter path fills those fields with a
         * placeholder text.
         */
        fun InboxAdResponse.isValidGoogleIBA(): Boolean {
            return position != null &&
                    isNotEmpty(contentUrl) &&
                    (MessageType.GOOGLE == fromInboxAdResponse(type))
        }

        /**
         * Same shape as the Google check; only the message type that the type string must resolve
         * to differs.
         */
        fun InboxAdResponse.isValidCriteoIBA(): Boolean {
            return position != null &&
                    isNotEmpty(contentUrl) &&
                    (MessageType.CRITEO == fromInboxAdResponse(type))
        }

        /**
         * True when the response type resolves to CHROMETAB or EMAIL_NEWS, whatever the other
         * fields hold.
         */
        fun InboxAdResponse.isExternalInboxAd(): Boolean {
            return listOf(MessageType.CHROMETAB, MessageType.EMAIL_NEWS).contains(
                fromInboxAdResponse(type)
            )
        }

        /**
         * These strings fill the sender, subject, preview, promo and icon fields of Criteo and
         * Google ads, which the response does not supply.
         */
        private const val CRITEO_PLACEHOLDER = "Criteo"
        private const val GOOGLE_PLACEHOLDER = "Google"
    }

    /**
     * Keeps the image list apart from the InboxAdData record so the caller can handle the images
     * on their own.
     */
    data class InboxAdDataWithImages(
        val adData: InboxAdData,
        val images: List<ImageData>
    )

    /**
     * imageUrl is the only nullable text, since it is copied unchanged from the response image; a
     * missing click URL becomes an empty string.
     */
    data class ImageData(
        val imageUrl: String? = "",
        val clickUrl: String = "",
        val trackingUrls: List<String> = listOf(),
        val width: Int? = null,
        val height: Int? = null,
    )

    /**
     * Builds the record from the response's own text fields and turns each missing string into an
     * empty one. The message type comes from subtype, while the validity checks read type.
     */
    private fun convertInboxAdToInboxAdData(
        inboxAd: InboxAd,
        accountUuid: String,
        isFallback: Boolean = false,
        folderType: String,
        parentAdUid: String = ""
    ): InboxAdDataWithImages {
        /**
         * The cap applies to each of the delete, display and click lists on its own. With a cap of
         * 3 and five display URLs, only the first three are kept.
         */
        val maxNumberOfMultiTrackingUrls = advertisementConfigBlock.maxNumberOfMultiTrackingUrls
        /**
         * One clock reading feeds both receivedAt and the expiry calculation, so an ad's expiry is
         * measured from the moment it was received.
         */
        val currentTimeMillis = timeRetriever.getCurrentTimeMillis()
        /**
         * previousFallbackAvailable mirrors isFallback here, so any ad chained to an earlier one
         * at its position is marked both ways.
         */
        val adData = InboxAdData(
            position = inboxAd.position,
            senderField = inboxAd.details.sender ?: "",
            subjectField = inboxAd.details.subject ?: "",
            previewText = inboxAd.details.preview ?: "",
            promoText = inboxAd.details.promoText ?: "",
            messageType = fromInboxAdResponse(inboxAd.subtype),
            contentUrl = inboxAd.details.contentUrl ?: "",
            optoutUrl = inboxAd.details.optoutUrl ?: "",
            targeting = inboxAd.details.targeting ?: mapOf(),
            iconUriHighRes = inboxAd.details.icons?.highUri ?: "",
            iconUriAvatar = inboxAd.details.icons?.avatarIconUri ?: "",
            trackingUrlApply = inboxAd.details.measurePoints?.deleteUrls?.take(
                maxNumberOfMultiTrackingUrls
            ) ?: listOf(),
            trackingUrlView = inboxAd.details.measurePoints?.displayUrls?.take(
                maxNumberOfMultiTrackingUrls
            ) ?: listOf(),
            trackingUrlClick = inboxAd.details.measurePoints?.clickUrls?.take(
                maxNumberOfMultiTrackingUrls
            ) ?: listOf(),
            detailsVisited = false,
            contentImageUrl = false,
            accountUuid = accountUuid,
            isFallbackAd = isFallback,
            previousFallbackAvailable = isFallback,
            receivedAt = currentTimeMillis,
            campaignId = inboxAd.details.campaignId ?: "",
            bannerId = inboxAd.details.bannerId ?: "",
            folderType = folderType,
            expiryDate = advertisementConfigBlock.getIBAExpiryDate(
                inboxAd.details.expiresAt?.time,
                currentTimeMillis
            ),
            playOutDelay = inboxAd.details.playOutPlatformParameters?.closeButtonDelay ?: 0,
            parentAdUid = parentAdUid,
            ppid = inboxAd.details.ppid ?: ""
        )

        /**
         * A missing image block gives an empty list, and per-image click tracking URLs are not
         * limited by the cap.
         */
        return InboxAdDataWithImages(
            adData = adData,
            images = inboxAd.details.adImages?.contents?.map { image ->
                ImageData(
                    imageUrl = image.adImage,
                    clickUrl = image.clickUrl ?: "",
                    trackingUrls = image.measurePoints?.click ?: listOf(),
                    width = image.width,
                    height = image.height
                )
            } ?: listOf()
        )
    }

    /**
     * The placeholder variant replaces sender, subject, preview, promo and both icon URIs with the
     * given text. It also sets showImage from showVisuals, defaulting to false, and does not pass
     * previousFallbackAvailable.
     */
    private fun convertInboxAdToInboxAdData(
        inboxAd: InboxAd,
        accountUuid: String,
        placeHolder: String,
        folderType: String,
        isFallback: Boolean,
        parentAdUid: String
    ): InboxAdDataWithImages {
        val maxNumberOfMultiTrackingUrls = advertisementConfigBlock.maxNumberOfMultiTrackingUrls
        val currentTimeMillis = timeRetriever.getCurrentTimeMillis()
        val adData = InboxAdData(
            position = inboxAd.position,
            senderField = placeHolder,
            subjectField = placeHolder,
            previewText = placeHolder,
            promoText = placeHolder,
            messageType = fromInboxAdResponse(inboxAd.subtype),
            contentUrl = inboxAd.details.contentUrl ?: "",
            optoutUrl = inboxAd.details.optoutUrl ?: "",
            targeting = inboxAd.details.targeting ?: mapOf(),
            iconUriHighRes = placeHolder,
            iconUriAvatar = placeHolder,
            trackingUrlApply = inboxAd.details.measurePoints?.deleteUrls?.take(
                maxNumberOfMultiTrackingUrls
            ) ?: listOf(),
            trackingUrlView = inboxAd.details.measurePoints?.displayUrls?.take(
                maxNumberOfMultiTrackingUrls
            ) ?: listOf(),
            trackingUrlClick = inboxAd.details.measurePoints?.clickUrls?.take(
                maxNumberOfMultiTrackingUrls
            ) ?: listOf(),
            detailsVisited = false,
            contentImageUrl = false,
            accountUuid = accountUuid,
            isFallbackAd = isFallback,
            receivedAt = currentTimeMillis,
            campaignId = inboxAd.details.campaignId ?: "",
            bannerId = inboxAd.details.bannerId ?: "",
            folderType = folderType,
            expiryDate = advertisementConfigBlock.getIBAExpiryDate(
                inboxAd.details.expiresAt?.time,
                currentTimeMillis
            ),
            playOutDelay = inboxAd.details.playOutPlatformParameters?.closeButtonDelay ?: 0,
            showImage = inboxAd.details.showVisuals ?: false,
            parentAdUid = parentAdUid,
            ppid = inboxAd.details.ppid ?: ""
        )

        return InboxAdDataWithImages(
            adData = adData,
            images = inboxAd.details.adImages?.contents?.map { image ->
                ImageData(
                    imageUrl = image.adImage,
                    clickUrl = image.clickUrl ?: "",
                    trackingUrls = image.measurePoints?.click ?: listOf(),
                    width = image.width,
                    height = image.height
                )
            } ?: listOf()
        )
    }

    /**
     * Walks the responses in order; a null list gives an empty result. Each ad goes through the
     * first check it passes: inbox ad, then Google, then Criteo.
     */
    fun convertInboxAds(
        inboxAds: List<InboxAd>?,
        accountUuid: String,
        folderType: String
    ): List<InboxAdDataWithImages> {
        val inboxAdDataList = mutableListOf<InboxAdDataWithImages>()
        // The lookup sees only ads already converted, so a rejected ad never becomes a parent. For
        // positions 3, 3, 5, the second ad at 3 gets the first one's uuid, and the ad at 5 gets
        // none.
        inboxAds?.forEach {
            // an ad already converted for the same position makes this one its fallback
            val parentAd = inboxAdDataList.lastOrNull { ad ->
                ad.adData.position == it.position
            }
            // lastOrNull picks the most recent match, so a third ad at the same position links to
            // the second, not the first, forming a chain.
            val parentAdUId = parentAd?.adData?.uuid
            when {
                // Passing this check also catches responses of a Google or Criteo type that carry
                // sender and subject, as long as that type counts as a valid inbox type.
                it.isValidInboxAd() -> {
                    Timber.d("Valid inbox ad with type ${it.subtype}")
                    inboxAdDataList += convertInboxAdToInboxAdData(
                        inboxAd = it,
                        accountUuid = accountUuid,
                        isFallback = parentAdUId != null,
                        folderType = folderType,
                        parentAdUid = parentAdUId ?: ""
                    )
                }

                it.isValidGoogleIBA() -> {
                    Timber.d("Valid inbox ad with type ${it.type}")
                    inboxAdDataList += convertInboxAdToInboxAdData(
                        inboxAd = it,
                        accountUuid = accountUuid,
                        placeHolder = GOOGLE_PLACEHOLDER,
                        folderType = folderType,
                        isFallback = parentAdUId != null,
                        parentAdUid = parentAdUId ?: ""
                    )
                }

                it.isValidCriteoIBA() -> {
                    Timber.d("Valid inbox ad with type ${it.type}")
                    inboxAdDataList += convertInboxAdToInboxAdData(
                        inboxAd = it,
                        accountUuid = accountUuid,
                        placeHolder = CRITEO_PLACEHOLDER,
                        folderType = folderType,
                        isFallback = parentAdUId != null,
                        parentAdUid = parentAdUId ?: ""
                    )
                }

                else -> {
                    // Rejected ads are only logged; they take no slot and leave the fallback links
                    // of later ads unchanged.
                    Timber.d("Invalid inbox ad with type ${it.type}")
                }
            }
        }

        return inboxAdDataList
    }

    /**
     * Converts every placement without any validity check; a null list gives an empty result. The
     * order of the list decides which entries are fallbacks.
     */
    fun convertBannerAds(
        bannerAds: List<AdPlacement>?,
        accountUuid: String,
        folderType: String
    ): List<BannerAdData> {
        val bannerAdDataList = mutableListOf<BannerAdData>()
        // Index 0 is the primary banner, and every later placement is marked as a fallback.
        bannerAds?.forEachIndexed { index, adPlacement ->
            val contentType =
                if (adPlacement.contentType == "json") adPlacement.sdk!! else adPlacement.contentType
            // For "json" content the stored type is the sdk name, and a null sdk throws, ending
            // the whole call. Sizes become a width-to-height map, so 300x250 and 300x600 keep only
            // "300" to "600".
            bannerAdDataList += BannerAdData(
                type = contentType,
                accountUuid = accountUuid,
                folderType = folderType,
                sizes = adPlacement.sizes.associate { "${it.width}" to "${it.height}" },
                content = adPlacement.content,
                ppid = adPlacement.ppid,
                targeting = adPlacement.targeting ?: mapOf(),
                trackingUrlView = adPlacement.measurePoints?.displayUrls,
                trackingUrlClick = adPlacement.measurePoints?.clickUrls,
                isFallbackAd = index > 0,
                previousFallbackAvailable = index > 0,
                previousUuid = if (index > 0) bannerAdDataList.last().uuid else "",
                campaignId = adPlacement.metadata?.campaignid ?: "",
                bannerId = adPlacement.metadata?.bannerid ?: ""
            )
        }
        return bannerAdDataList
    }
}
