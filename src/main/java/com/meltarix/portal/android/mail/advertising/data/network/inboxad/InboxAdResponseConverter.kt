/*
 * Converts ad responses from the network into the app's local ad records. Inbox ads become
 * InboxAdData or EndlessInboxAdDataEntity, and ad placements become banner ads or a single Smart
 * Header ad. Each conversion reads the user's AdvertisingIdentityConfig from
 * RemoteConfigsRepository for expiry timeouts and the cap on tracking URLs, and takes the current
 * time from TimeRetriever. The top-level isValidGoogleIBA and isValidInboxAd checks decide which
 * inbox ads are kept and which builder runs. When several inbox ads share a position, or several
 * banner placements arrive, each ad after the first is stored hidden as a fallback whose
 * parentAdUuid names an earlier ad.
 */
package com.meltarix.portal.android.mail.advertising.data.network.inboxad

import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.advertising.data.local.entity.banner.BannerAdData
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdDataEntity
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.SmartHeaderAdEntity
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdData
import com.meltarix.portal.android.mail.smadi2.data.network.AdPlacement
import com.meltarix.portal.android.mail.smadi2.data.network.InboxAd
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig
import com.meltarix.portal.model.MessageType
import java.util.UUID
import timber.log.Timber

/**
 * Keeps no state beyond its two collaborators, and each conversion reads config and time anew, so
 * a change in remote config applies from the next call on.
 */
class InboxAdResponseConverter(
    private val remoteConfigsRepository: RemoteConfigsRepository,
    private val timeRetriever: TimeRetriever,
) {

    /**
     * Pairs a converted ad with the images found in its response; the builders below always pass a
     * list, empty when the response had no adImages contents.
     */
    data class InboxAdDataWithImages<U : AdData>(
        val adData: U,
        val images: List<ImageData>,
    )

    data class ImageData(
        val imageUrl: String?,
        val clickUrl: String,
        val trackingUrls: List<String>,
        val width: Int?,
        val height: Int?,
    ) {
        /**
         * The no-argument form gives both URLs as empty strings, no tracking URLs and no size.
         */
        constructor() : this("", "", listOf(), null, null)
    }

    @WorkerThread
    suspend fun convertEndlessAds(
        userId: String,
        upSellSlotName: String,
        inboxAdsFromNetwork: List<InboxAd>?,
    ): List<InboxAdDataWithImages<EndlessInboxAdDataEntity>> {
        // A null list skips the loop and yields an empty list. Each kept ad gets an empty
        // parentAdUuid and the endless entity is never hidden, so endless ads form no fallback
        // chains even when positions repeat.
        val inboxAdResponses = mutableListOf<InboxAdDataWithImages<EndlessInboxAdDataEntity>>()
        inboxAdsFromNetwork?.forEach {
            // Google IBAs always show "Google" as sender, even when they also pass isValidInboxAd;
            // otherwise the response sender is used, or an empty string when absent.
            val sender = if (isValidGoogleIBA(it)) "Google" else (it.details.sender ?: "")
            val isValidAd = isValidGoogleIBA(it) || isValidInboxAd(it)
            when (isValidAd) {
                true -> {
                    Timber.d("Valid inbox ad with type ${it.type}")
                    // The sender goes in as the platform argument, which the endless builder
                    // stores as the entity's sender.
                    inboxAdResponses.add(convertInboxAdToEndlessInboxAdData(it, userId, sender, upSellSlotName, ""))
                }

                false -> Timber.d("Invalid inbox ad with type ${it.type}")
            }
        }
        return inboxAdResponses
    }

    @WorkerThread
    suspend fun convertInboxAds(
        userId: String,
        upSellSlotName: String,
        inboxAdsFromNetwork: List<InboxAd>?,
    ): List<InboxAdDataWithImages<InboxAdData>> {
        // Null and empty input both return an empty list without reading config or time.
        if (inboxAdsFromNetwork.isNullOrEmpty()) return emptyList()

        val inboxAdResponses = mutableListOf<InboxAdDataWithImages<InboxAdData>>()
        inboxAdsFromNetwork.forEach {
            // Positions are compared only against ads already added in this call, so order
            // matters: for positions [3, 3, 5] the first ad at 3 is visible with an empty parent,
            // the second at 3 is a hidden fallback, and the ad at 5 is visible. Invalid ads are
            // never added, so they take no position and become no parent.
            val adPositionMappingExists = inboxAdResponses.any { inboxAdResponse ->
                inboxAdResponse.adData.position == it.position
            }
            // findLast picks the most recently added ad at this position, so a third ad at
            // position 3 points to the second, forming a chain rather than pointing back to the
            // first.
            val oldUuid = inboxAdResponses.findLast { inboxAdResponse ->
                inboxAdResponse.adData.position == it.position
            }?.adData?.uuid

            // The platform only matters when the ad fails isValidInboxAd. Google IBAs get
            // "Google", ads with a content URL whose subtype maps to META with openInApp true get
            // "Meta", and anything else gets null and is dropped.
            val platform: String? = when {
                isValidGoogleIBA(it) -> {
                    "Google"
                }

                it.details.contentUrl.isNullOrEmpty().not() -> {
                    val type = MessageType.fromInboxAdResponse(
                        inboxAdServerMessageType = it.subtype,
                        openInApp = true,
                    )
                    when {
                        (type == MessageType.META) -> {
                            "Meta"
                        }

                        else -> {
                            null
                        }
                    }
                }

                else -> {
                    null
                }
            }
            val isValidAd = isValidInboxAd(it)

            when {
                // The regular check runs first, so an ad that is valid and also a Google or Meta
                // ad keeps its own sender, subject and icons instead of the platform name.
                isValidAd == true -> {
                    Timber.d("Valid inbox ad with type ${it.subtype}")
                    // Argument order differs between the two overloads: here the position flag
                    // comes before the slot name.
                    inboxAdResponses.add(
                        convertInboxAdToInboxAdData(
                            it,
                            userId,
                            adPositionMappingExists,
                            upSellSlotName,
                            oldUuid ?: "",
                        ),
                    )
                    // return@forEach only ends this element's lambda and moves on to the next ad;
                    // it does not leave convertInboxAds.
                    return@forEach
                }

                platform != null -> {
                    Timber.d("Valid $platform inbox ad with type ${it.type}")
                    // The platform overload fills sender, subject, preview, promotext, iconUrl and
                    // avatar with the platform name instead of the response values.
                    inboxAdResponses.add(
                        convertInboxAdToInboxAdData(
                            it,
                            userId,
                            platform,
                            upSellSlotName,
                            adPositionMappingExists,
                            oldUuid ?: "",
                        ),
                    )
                    return@forEach
                }

                else -> Timber.d("Invalid inbox ad with type ${it.type}")
            }
        }
        return inboxAdResponses
    }

    @WorkerThread
    suspend fun convertBannerAds(
        userId: String,
        upSellSlotName: String,
        adPlacements: List<AdPlacement>?,
        isIbaRequest: Boolean,
    ): List<BannerAdData> {
        val bannerAds: MutableList<BannerAdData> = mutableListOf()
        // Config is read once per call, so every banner from one response gets the same expiresAt.
        val advertisingConfig = remoteConfigsRepository.getUserConfig(
            userId,
            AdvertisingIdentityConfig::class,
        )

        // Worked example: now = 1,000,000 ms on a non-IBA request with no refreshBannerTimeout
        // gives 1,300,000. An IBA request uses refreshIBAsTimeout with no fallback.
        val expiryTime = timeRetriever.getCurrentTime() +
            if (isIbaRequest) {
                advertisingConfig.refreshIBAsTimeout
            } else {
                // Defaults to 5 minutes
                advertisingConfig.refreshBannerTimeout ?: 300_000L
            }

        // For "json" placements the sdk field names the ad type and must be present, or the !!
        // throws NullPointerException and the whole conversion fails; other placements use their
        // content type as the ad type.
        adPlacements?.forEachIndexed { index, bannerAd ->
            val sdk = if (bannerAd.contentType == "json") bannerAd.sdk!! else bannerAd.contentType

            // associate keeps the last height for a repeated width, so sizes 320x50 and 320x100
            // collapse to the single entry "320" to "100".
            val map = bannerAd.sizes.associate { it.width.toString() to it.height.toString() }

            // The first placement is the visible banner, and each later one is a hidden fallback
            // whose parent is the banner added just before it, so placements [A, B, C] give B the
            // parent A and C the parent B. Unlike expiresAt, insertTimeStamp comes from the system
            // clock and not from timeRetriever.
            bannerAds += BannerAdData(
                adId = 0L,
                folderType = upSellSlotName,
                uuid = UUID.randomUUID().toString(),
                adType = sdk,
                sizes = map,
                content = bannerAd.content ?: "",
                ppid = bannerAd.ppid ?: "",
                targeting = bannerAd.targeting ?: emptyMap(),
                accountUuid = userId,
                displayTrackingUrls = bannerAd.measurePoints?.displayUrls,
                clickTrackingUrls = bannerAd.measurePoints?.clickUrls,
                isHidden = index > 0,
                isFallback = index > 0,
                insertTimeStamp = System.currentTimeMillis(),
                parentAdUuid = when (index > 0) {
                    // index > 0 means an earlier iteration already appended a banner, so last()
                    // cannot throw on an empty list here.
                    true -> bannerAds.last().uuid
                    false -> ""
                },
                campaignId = bannerAd.metadata?.campaignId ?: "",
                bannerId = bannerAd.metadata?.bannerId ?: "",
                expiresAt = expiryTime,
            )
        }
        return bannerAds
    }

    @WorkerThread
    suspend fun convertSmartHeaderAd(
        userId: String,
        upSellSlotName: String,
        adPlacements: List<AdPlacement>?,
    ): SmartHeaderAdEntity? {
        // Only the first placement with content type "smartheaderad" is considered, and a later
        // one is ignored even when the first is incomplete. A null list, no such placement or a
        // null smartHeaderAd all give null.
        return adPlacements
            ?.firstOrNull { it.contentType == "smartheaderad" }
            ?.let { placement ->
                placement.smartHeaderAd?.let { smartHeaderAdRO ->

                    val sender = smartHeaderAdRO.sender?.takeUnless(String::isBlank)
                    // takeUnless turns blank strings into null, so empty or whitespace-only fields
                    // count as missing in the check below.
                    val subject = smartHeaderAdRO.subject?.takeUnless(String::isBlank)
                    val cta = smartHeaderAdRO.cta?.takeUnless(String::isBlank)
                    val clickUrl = smartHeaderAdRO.clickUrl?.takeUnless(String::isBlank)
                    val imageUrl = smartHeaderAdRO.imageUrl?.takeUnless(String::isBlank)

                    when {
                        // This return null leaves convertSmartHeaderAd itself, which is allowed
                        // because let is inline; it runs before any config or time is read.
                        sender == null || subject == null || cta == null || clickUrl == null || imageUrl == null -> {
                            Timber.w("Ignoring Smart Header ad with incomplete content")
                            return null
                        }
                    }

                    // expiresAt is now plus smartHeaderAdTimeout, so now = 1,000,000 with a
                    // timeout of 600,000 gives 1,600,000.
                    val now = timeRetriever.getCurrentTime()
                    val advertisingConfig = remoteConfigsRepository.getUserConfig(
                        userId,
                        AdvertisingIdentityConfig::class,
                    )

                    // The call to action is stored as the preview, the click URL as the content
                    // URL and the image as both icons. The campaign id prefers uclCampaignId over
                    // campaignId, and openInApp defaults to true.
                    SmartHeaderAdEntity(
                        // Keys
                        adId = 0L,
                        mailSenderId = upSellSlotName,

                        // SmartHeader Ad backend data.
                        // Those values are guaranteed to be non-null from now on.
                        sender = sender,
                        subject = subject,
                        preview = cta,
                        promotext = "",
                        contentUrl = clickUrl,
                        optoutUrl = "",
                        iconUrl = imageUrl,
                        avatarIconUri = imageUrl,

                        deleteTrackingUrls = placement.measurePoints?.deleteUrls.orEmpty(),
                        displayTrackingUrls = placement.measurePoints?.displayUrls.orEmpty(),
                        clickTrackingUrls = placement.measurePoints?.clickUrls.orEmpty(),

                        targeting = placement.targeting ?: emptyMap(),

                        isRead = false,
                        lastTracked = 0L,
                        insertTimeStamp = System.currentTimeMillis(),
                        campaignId = placement.metadata?.uclCampaignId
                            ?: placement.metadata?.campaignId
                            ?: "",
                        bannerId = placement.metadata?.bannerId ?: "",
                        closeButtonDelay = 0L,
                        pgaAspectRatio = 0f,

                        // Expiry time
                        expiresAt = now +
                            advertisingConfig.smartHeaderAdTimeout,

                        openInApp = smartHeaderAdRO.openInApp ?: true,
                    )
                }
            }
    }

    @VisibleForTesting
    suspend fun convertInboxAdToEndlessInboxAdData(
        inboxAdFromNetwork: InboxAd,
        userId: String,
        platform: String,
        upSellSlotName: String,
        previousUuid: String,
    ): InboxAdDataWithImages<EndlessInboxAdDataEntity> {
        val advertisingConfig = remoteConfigsRepository.getUserConfig(
            userId,
            AdvertisingIdentityConfig::class,
        )
        // Every tracking URL list is cut to this many entries, so a limit of 2 with five display
        // URLs keeps only the first two. take rejects a negative limit with
        // IllegalArgumentException.
        val limitMultiTrackingUrlsCount = advertisingConfig.maxNumberOfMultiTrackingUrls
        val now = timeRetriever.getCurrentTime()

        // A missing position becomes 0. A response expiry always wins over the default, and
        // without one, now = 1,000,000 gives 1,900,000. The same now value is used for
        // insertTimeStamp.
        val entity = EndlessInboxAdDataEntity(
            adId = 0L,
            position = inboxAdFromNetwork.position ?: 0,
            // Defaults to 15 minutes from now
            expiresAt = inboxAdFromNetwork.details.expiresAt?.time
                ?: (now + 900_000L),
            insertTimeStamp = now,
            closeButtonDelay = inboxAdFromNetwork.details.playOutPlatformParameters?.closeButtonDelay ?: 0L,
            type = MessageType.fromInboxAdResponse(
                inboxAdServerMessageType = inboxAdFromNetwork.subtype,
                openInApp = inboxAdFromNetwork.details.openInApp ?: true,
            ),
            uuid = UUID.randomUUID().toString(),
            sender = platform,
            subject = inboxAdFromNetwork.details.subject.orEmpty(),
            preview = inboxAdFromNetwork.details.preview.orEmpty(),
            promotext = inboxAdFromNetwork.details.promoText.orEmpty(),
            contentUrl = inboxAdFromNetwork.details.contentUrl.orEmpty(),
            optoutUrl = inboxAdFromNetwork.details.optoutUrl.orEmpty(),
            iconUrl = inboxAdFromNetwork.details.icons?.highUri.orEmpty(),
            avatarIconUri = inboxAdFromNetwork.details.icons?.avatarIconUri.orEmpty(),
            accountUuid = userId,
            campaignId = inboxAdFromNetwork.details.campaignId.orEmpty(),
            bannerId = inboxAdFromNetwork.details.bannerId.orEmpty(),
            folderType = upSellSlotName,
            parentAdUuid = previousUuid,
            ppid = inboxAdFromNetwork.details.ppid.orEmpty(),
            metaBidPayload = inboxAdFromNetwork.details.metaBidPayload.orEmpty(),
            deleteTrackingUrls = inboxAdFromNetwork.details.measurePoints?.deleteUrls
                ?.take(limitMultiTrackingUrlsCount).orEmpty(),
            displayTrackingUrls = inboxAdFromNetwork.details.measurePoints?.displayUrls
                ?.take(limitMultiTrackingUrlsCount).orEmpty(),
            clickTrackingUrls = inboxAdFromNetwork.details.measurePoints?.clickUrls
                ?.take(limitMultiTrackingUrlsCount).orEmpty(),
            targeting = inboxAdFromNetwork.details.targeting ?: emptyMap(),
            isHidden = false,
            isFallback = false,
            isDeleted = false,
            isRead = false,
            lastTracked = 0L,
            pgaAspectRatio = 0f,
            showVisuals = inboxAdFromNetwork.details.showVisuals ?: false,
        )

        // Each image keeps its URL as given, possibly null, while a missing click URL becomes an
        // empty string and missing click tracking becomes an empty list.
        val images = inboxAdFromNetwork.details.adImages?.contents?.map { imageContent ->
            ImageData(
                imageContent.adImage,
                imageContent.clickUrl ?: "",
                imageContent.measurePoints?.click ?: listOf(),
                width = imageContent.width,
                height = imageContent.height,
            )
        }

        return InboxAdDataWithImages(
            entity,
            images ?: listOf(),
        )
    }

    /**
     * Builds a regular inbox ad from the response's own text and icons. A null position throws
     * NullPointerException at the !!, so callers must pass ads that have one. isHidden and
     * isFallback both follow adPositionMappingExists, and parentAdUuid is whatever uuid the caller
     * passes, empty for the first ad at a position.
     */
    @VisibleForTesting
    suspend fun convertInboxAdToInboxAdData(
        inboxAdFromNetwork: InboxAd,
        userId: String,
        adPositionMappingExists: Boolean,
        upSellSlotName: String,
        previousUuid: String,
    ): InboxAdDataWithImages<InboxAdData> {
        val advertisingConfig = remoteConfigsRepository.getUserConfig(
            userId,
            AdvertisingIdentityConfig::class,
        )
        val limitMultiTrackingUrlsCount = advertisingConfig.maxNumberOfMultiTrackingUrls
        val now = timeRetriever.getCurrentTime()

        val inboxAdData = InboxAdData(
            position = inboxAdFromNetwork.position!!,
            sender = inboxAdFromNetwork.details.sender.orEmpty(),
            subject = inboxAdFromNetwork.details.subject.orEmpty(),
            preview = inboxAdFromNetwork.details.preview.orEmpty(),
            promotext = inboxAdFromNetwork.details.promoText.orEmpty(),
            type = MessageType.fromInboxAdResponse(
                inboxAdServerMessageType = inboxAdFromNetwork.subtype,
                openInApp = inboxAdFromNetwork.details.openInApp ?: true,
            ),
            contentUrl = inboxAdFromNetwork.details.contentUrl.orEmpty(),
            optoutUrl = inboxAdFromNetwork.details.optoutUrl.orEmpty(),
            targeting = inboxAdFromNetwork.details.targeting ?: emptyMap(),
            // Defaults to 15 minutes from now
            expiresAt = inboxAdFromNetwork.details.expiresAt?.time
                ?: (now + 900_000L),
            iconUrl = inboxAdFromNetwork.details.icons?.highUri.orEmpty(),
            avatar = inboxAdFromNetwork.details.icons?.avatarIconUri.orEmpty(),
            deleteTrackingUrls = inboxAdFromNetwork.details.measurePoints?.deleteUrls
                ?.take(limitMultiTrackingUrlsCount).orEmpty(),
            displayTrackingUrls = inboxAdFromNetwork.details.measurePoints?.displayUrls
                ?.take(limitMultiTrackingUrlsCount).orEmpty(),
            clickTrackingUrls = inboxAdFromNetwork.details.measurePoints?.clickUrls
                ?.take(limitMultiTrackingUrlsCount).orEmpty(),
            isHidden = adPositionMappingExists,
            isFallback = adPositionMappingExists,
            accountUuid = userId,
            campaignId = inboxAdFromNetwork.details.campaignId.orEmpty(),
            bannerId = inboxAdFromNetwork.details.bannerId.orEmpty(),
            folderType = upSellSlotName,
            closeButtonDelay = inboxAdFromNetwork.details.playOutPlatformParameters?.closeButtonDelay ?: 0L,
            showVisuals = inboxAdFromNetwork.details.showVisuals ?: false,
            parentAdUuid = previousUuid,
            ppid = inboxAdFromNetwork.details.ppid.orEmpty(),
            metaBidPayload = inboxAdFromNetwork.details.metaBidPayload.orEmpty(),
            insertTimeStamp = now,
        )

        // Images are mapped exactly as in the endless builder, so the two outputs agree on null
        // handling.
        val images = inboxAdFromNetwork.details.adImages?.contents?.map { imageContent ->
            ImageData(
                imageContent.adImage,
                imageContent.clickUrl ?: "",
                imageContent.measurePoints?.click ?: listOf(),
                width = imageContent.width,
                height = imageContent.height,
            )
        }

        return InboxAdDataWithImages(
            inboxAdData,
            images ?: listOf(),
        )
    }

    /**
     * Builds a Google or Meta ad: the text and icon fields hold the platform string, while URLs,
     * tracking, targeting, expiry and ids still come from the response. It follows the same
     * position, fallback and null-position rules as the other overload.
     */
    @VisibleForTesting
    suspend fun convertInboxAdToInboxAdData(
        inboxAdFromNetwork: InboxAd,
        userId: String,
        platform: String,
        upSellSlotName: String,
        adPositionMappingExists: Boolean,
        previousUuid: String,
    ): InboxAdDataWithImages<InboxAdData> {
        val advertisingConfig = remoteConfigsRepository.getUserConfig(
            userId,
            AdvertisingIdentityConfig::class,
        )
        val limitMultiTrackingUrlsCount = advertisingConfig.maxNumberOfMultiTrackingUrls
        val now = timeRetriever.getCurrentTime()

        val inboxAdData = InboxAdData(
            position = inboxAdFromNetwork.position!!,
            sender = platform,
            subject = platform,
            preview = platform,
            promotext = platform,
            type = MessageType.fromInboxAdResponse(
                inboxAdServerMessageType = inboxAdFromNetwork.subtype,
                openInApp = inboxAdFromNetwork.details.openInApp ?: true,
            ),
            contentUrl = inboxAdFromNetwork.details.contentUrl.orEmpty(),
            optoutUrl = inboxAdFromNetwork.details.optoutUrl.orEmpty(),
            targeting = inboxAdFromNetwork.details.targeting ?: emptyMap(),
            // Defaults to 15 minutes from now
            expiresAt = inboxAdFromNetwork.details.expiresAt?.time
                ?: (now + 900_000L),
            iconUrl = platform,
            avatar = platform,
            deleteTrackingUrls = inboxAdFromNetwork.details.measurePoints?.deleteUrls
                ?.take(limitMultiTrackingUrlsCount).orEmpty(),
            displayTrackingUrls = inboxAdFromNetwork.details.measurePoints?.displayUrls
                ?.take(limitMultiTrackingUrlsCount).orEmpty(),
            clickTrackingUrls = inboxAdFromNetwork.details.measurePoints?.clickUrls
                ?.take(limitMultiTrackingUrlsCount).orEmpty(),
            isHidden = adPositionMappingExists,
            isFallback = adPositionMappingExists,
            accountUuid = userId,
            campaignId = inboxAdFromNetwork.details.campaignId.orEmpty(),
            bannerId = inboxAdFromNetwork.details.bannerId.orEmpty(),
            folderType = upSellSlotName,
            closeButtonDelay = inboxAdFromNetwork.details.playOutPlatformParameters?.closeButtonDelay ?: 0L,
            showVisuals = inboxAdFromNetwork.details.showVisuals ?: false,
            parentAdUuid = previousUuid,
            ppid = inboxAdFromNetwork.details.ppid.orEmpty(),
            metaBidPayload = inboxAdFromNetwork.details.metaBidPayload.orEmpty(),
            insertTimeStamp = now,
        )

        val images = inboxAdFromNetwork.details.adImages?.contents?.map { imageContent ->
            ImageData(
                imageContent.adImage,
                imageContent.clickUrl ?: "",
                imageContent.measurePoints?.click ?: listOf(),
                width = imageContent.width,
                height = imageContent.height,
            )
        }

        return InboxAdDataWithImages(
            inboxAdData,
            images ?: listOf(),
        )
    }
}

/**
 * A Google IBA needs a non-empty content URL and a subtype that MessageType maps to GOOGLE with
 * Google enabled and openInApp true. Because && short-circuits, the subtype mapping runs only when
 * a content URL is present.
 */
fun isValidGoogleIBA(ad: InboxAd) =
    ad.details.contentUrl.isNullOrEmpty().not() && MessageType.fromInboxAdResponse(
        ad.subtype,
        openInApp = true,
        isGoogleEnabled = true
    ) == MessageType.GOOGLE

/**
 * The parentheses group the subtype test: the subtype must be null, an inbox ad type according to
 * MessageType.isInboxAd, or one of "emailNews", "email" and "premium". After that, content URL,
 * sender and subject must all be non-empty, so a subtype "email" ad with an empty subject is
 * rejected.
 */
fun isValidInboxAd(ad: InboxAd) = (ad.subtype == null || MessageType.isInboxAd(ad.subtype) || ad.subtype == "emailNews" ||
         ad.subtype == "email" || ad.subtype == "premium") && ad.details.contentUrl.isNullOrEmpty()
        .not() && ad.details.sender.isNullOrEmpty().not() && ad.details.subject.isNullOrEmpty().not()
