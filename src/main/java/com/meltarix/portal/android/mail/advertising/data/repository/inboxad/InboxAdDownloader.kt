/*
 * Fetches ads from the SMADI2 service for one account and folder, or for one mail sender's smart
 * header, and mirrors the result into local storage. downloadInboxAds checks the stored timeout,
 * picks a request kind and calls callSmadiAndSaveResponse. That method blocks duplicate concurrent
 * requests, sends the request and updates the next-check time. On success it hands the body to
 * storeInboxAdsAndBanners, storePositioningData and storeUclData; on failure it clears what was
 * stored for that target or sender. Folder-level data is keyed by the target section with any
 * leading "app_and/" removed, while UCL data is keyed by account alone.
 */
package com.meltarix.portal.android.mail.advertising.data.repository.inboxad

import java.util.Comparator
import android.database.sqlite.SQLiteConstraintException

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.ads.inboxad.MailInboxAdCleanupRepository
import com.meltarix.portal.ads.inboxad.MailInboxAdUpdateEventReporter
import com.meltarix.portal.ads.inboxad.TargetSectionProvider
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdImageEntity
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.SmartHeaderAdEntity
import com.meltarix.portal.android.mail.advertising.data.network.inboxad.InboxAdResponseConverter
import com.meltarix.portal.android.mail.advertising.data.preferences.ADResponse
import com.meltarix.portal.android.mail.advertising.data.preferences.AdPlacementManager
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences
import com.meltarix.portal.android.mail.advertising.data.repository.banner.BannerAdsRepository
import com.meltarix.portal.android.mail.advertising.data.repository.positioning.InboxAdPositioningRepository
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdAccount
import com.meltarix.portal.android.mail.smadi2.SmAdi2Request
import com.meltarix.portal.android.mail.smadi2.data.network.AdPlacement
import com.meltarix.portal.android.mail.smadi2.data.network.InboxAd
import com.meltarix.portal.android.mail.smadi2.data.network.SmAdi2Communicator
import com.meltarix.portal.android.mail.smadi2.data.network.Smadi2Response
import com.meltarix.portal.android.mail.smadi2.data.network.TrackingResponse
import com.meltarix.portal.android.mail.smadi2.data.network.pcl.QuotaPclResponse
import com.meltarix.portal.android.mail.smadi2.data.network.pcl.UpsellPclResponse
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.ucl.data.UclRepository
import com.meltarix.portal.android.mail.ucl.domain.AdditionTracking
import com.meltarix.portal.android.mail.ucl.domain.Body
import com.meltarix.portal.android.mail.ucl.domain.CorePcl
import com.meltarix.portal.android.mail.ucl.domain.DefaultPcl
import com.meltarix.portal.android.mail.ucl.domain.Image
import com.meltarix.portal.android.mail.ucl.domain.PclUseCase
import com.meltarix.portal.android.mail.ucl.domain.QuotaPcl
import com.meltarix.portal.android.mail.ucl.domain.TrackingInfo
import com.meltarix.portal.android.mail.ucl.domain.Ucl
import com.meltarix.portal.android.mail.ucl.domain.UpsellPcl
import com.meltarix.portal.android.mail.ucl.extension.supportedFolders
import com.meltarix.portal.android.mail.ucl.request.toPclActionModuleData

import retrofit2.Response
import timber.log.Timber

/**
 * Holds no ad data itself: every read and write goes through the injected preferences, Room
 * database and repositories, so the only state kept here is the set of running requests.
 */
class InboxAdDownloader(
    val adsPreferences: AdsPreferences,
    val inboxAdResponseConverter: InboxAdResponseConverter,
    val inboxAdRoomDatabase: InboxAdRoomDatabase,
    val timeRetriever: TimeRetriever,
    val smAdi2Communicator: SmAdi2Communicator,
    val targetSectionProvider: TargetSectionProvider,
    val bannerAdsRepository: BannerAdsRepository,
    val adPlacementManager: AdPlacementManager,
    val uclRepository: UclRepository,
    val inboxAdPositioningRepository: InboxAdPositioningRepository,
    val inboxAdCleanupRepository: MailInboxAdCleanupRepository,
    val inboxAdUpdateEventReporter: MailInboxAdUpdateEventReporter
) {

    /**
     * Guarded by synchronizing on the set itself, because suspend calls for different accounts or
     * folders may run on different threads; an entry lives from reservation until the finally
     * block of callSmadiAndSaveResponse.
     */
    val inProgressRequests = mutableSetOf<InProgressRequest>()

    suspend fun callSmadiAndSaveResponse(
        account: InboxAdAccount,
        folderType: FolderType,
        smAdi2Request: SmAdi2Request,
        isForce: Boolean,
        mailSenderId: String?
    ) {
        // With no target section the method returns before reserving, so nothing needs to be
        // released.
        val target = targetSectionProvider.getTargetSection(folderType, account.uuid) ?: return
        val request = InProgressRequest(account.uuid, folderType, mailSenderId)
        // add returns false when an equal InProgressRequest (same account uuid, folder type and
        // sender id) is already present, which makes check and reservation one atomic step.
        val reserved = synchronized(inProgressRequests) {
            inProgressRequests.add(request)
        }
        if (!reserved) {
            // Ad download is already running.
            return
        }

        // Only a leading "app_and/" is removed: "app_and/inbox" becomes "inbox" and other targets
        // stay as they are. The full target goes into the request and the preferences, while the
        // stripped form keys stored ads, banners and positioning.
        val targetWithoutApp = target.removePrefix("app_and/")
        // A return from inside this try, such as a null request from buildRequest, still runs the
        // finally block, so the reservation is always released.
        try {
            // Without a request from the module adapter nothing is sent.
            val getInboxAdsRequest = smAdi2Communicator.buildRequest(
                    id = account.accountId,
                    inboxFolderId = target,
                    inboxFolderType = folderType,
                    offlineStateActive = false,
                    placementExtensions = mailSenderId
            ) ?: return
            val smadi2Response = smAdi2Request.execute(smAdi2Communicator, account.accountId, getInboxAdsRequest)

            // Forced refreshes leave the schedule alone. timeToLive tells adjustNextCheck whether
            // inbox ads, banners or neither came back, and it is null when the response has no
            // body.
            if (!isForce) {
                adsPreferences.adjustNextCheck(account.uuid, smadi2Response.timeToLive(), target)
            }
            Timber.i("SMADI2 response for $folderType: " +
                    if (smadi2Response.isSuccessful)
                        "successful"
                    else "not successful " + smadi2Response.code()
            )
            // Unsuccessful codes and successful responses with an empty body both take the
            // clearing branch below.
            if (smadi2Response.isSuccessful && smadi2Response.body() != null) {
                // The UCL flag passed on is derived from the request kind, so it is true only for
                // AdPlacementUclOnly requests, whatever the caller's original isUclEnabled was.
                storeInboxAdsAndBanners(
                        account,
                        folderType,
                        targetWithoutApp,
                        smadi2Response.body()!!.ads,
                        smadi2Response.body()!!.adPlacements,
                        smAdi2Request == SmAdi2Request.AdPlacementUclOnly,
                        mailSenderId
                )
                // Positioning and UCL data belong to the folder view, so smart header requests
                // (non-null sender id) skip them.
                if (mailSenderId == null) {
                    storePositioningData(targetWithoutApp, account.uuid, smadi2Response.body()!!)
                    storeUclData(smadi2Response.body()!!, account.uuid, folderType)
                }
            } else {
                // A failed smart header request only drops that sender's header ad. A failed
                // folder request empties the banners, inbox ads and positioning for the target and
                // removes the account's UCL data, so stale ads are not shown.
                if (mailSenderId != null) {
                    inboxAdRoomDatabase.smartHeaderAdDao().deleteByMailSenderId(mailSenderId)
                } else {
                    // No usable response: clear everything stored for this target
                    bannerAdsRepository.insertBannerAds(account.uuid, targetWithoutApp, listOf())
                    inboxAdRoomDatabase.inboxAdDao().clearExistingInboxAdsAndInsertNewOnes(account.uuid, targetWithoutApp, listOf())
                    inboxAdPositioningRepository.deletePositioningData(targetWithoutApp, account.uuid)
                    uclRepository.removeUclData(account.uuid)
                }
            }
        } catch (e: Exception) {
            // On an exception only a smart header entry is removed. Folder data written before the
            // failure, such as inbox ads stored before storeUclData throws, stays in place, and
            // the exception still reaches the caller.
            if (mailSenderId != null) {
                inboxAdRoomDatabase.smartHeaderAdDao().deleteByMailSenderId(mailSenderId)
            }
            throw e
        } finally {
            synchronized(inProgressRequests) {
                inProgressRequests.remove(request)
            }
        }
    }

    /**
     * Rate-limits downloads per account, target and sender: the request is only sent once the
     * stored next-check time has passed.
     */
    suspend fun downloadInboxAds(account: InboxAdAccount, folderType: FolderType, isUclEnabled: Boolean, isForce: Boolean, mailSenderId: String?) {
        val target = targetSectionProvider.getTargetSection(folderType, account.uuid) ?: return

        val nextCheck = adsPreferences.getNextAdTimeOut(account.uuid, target, mailSenderId)
        val currentTime = timeRetriever.currentTimeMillis()
        // The comparison is strict: with nextCheck 1000 and currentTime 1000 nothing is
        // downloaded, at 1001 it is.
        val isTimeoutExpired = currentTime > nextCheck
        if (isTimeoutExpired) {
            Timber.i("SMADI2 downloadInboxAds isForce false, account = ${account.uuid} target = $target, nextCheck = $nextCheck, currentTime = $currentTime")

            // The timeout is saved before the network call, so a parallel caller sees the new
            // value even while this request is running. Forced folder refreshes skip it, and smart
            // header requests always save it.
            if (!isForce || mailSenderId != null) {
                adsPreferences.saveInboxAdTimeout(account.uuid, timeRetriever.currentTimeMillis(), target, mailSenderId)
            }
            // The branches are checked in order, so the first match wins. For example,
            // isUclEnabled true with a non-null sender id gives AdPlacementUclOnly, not
            // SmartHeaderAdPlacement, and a forced request gets AdPlacement without consulting
            // adPlacementManager.
            val smAdi2Request = when {
                isUclEnabled -> SmAdi2Request.AdPlacementUclOnly
                mailSenderId != null -> SmAdi2Request.SmartHeaderAdPlacement
                isForce -> SmAdi2Request.AdPlacement
                // Only non-forced folder requests fall back to plain Ads when placements are not
                // allowed for the folder and account.
                !adPlacementManager.isAdPlacementAllowed(folderType, account.uuid) -> SmAdi2Request.Ads
                else -> SmAdi2Request.AdPlacement
            }

            callSmadiAndSaveResponse(account, folderType, smAdi2Request, isForce, mailSenderId)
        }
    }

    /**
     * Replaces the target's inbox ads, attaches each ad's images to the row id created for it, and
     * then purges the account's swiped ads.
     */
    suspend fun persistInboxAds(
        account: InboxAdAccount,
        inboxAdDataWithImages: List<InboxAdResponseConverter.InboxAdDataWithImages<InboxAdData>>,
        target: String
    ) {
        // The returned ids are taken to be in the same order as the list passed in, because the
        // loop below uses each id's index to find that ad's images.
        val insertedIds = inboxAdRoomDatabase.inboxAdDao().clearExistingInboxAdsAndInsertNewOnes(
            account.uuid,
            target,
            inboxAdDataWithImages.map { it.adData }
        )

        // Example: with three ads inserted as ids 41, 42 and 43, index 1 pairs id 42 with the
        // images of the second converted ad.
        for ((adIndex, adId) in insertedIds.withIndex()) {
            val images = inboxAdDataWithImages[adIndex].images.map {
                InboxAdImageEntity(
                        id = 0,
                        adId = adId,
                        url = it.imageUrl ?: "",
                        clickUrl = it.clickUrl,
                        measurePoints = it.trackingUrls,
                        width = it.width,
                        height = it.height
                )
            }

            // Each ad's images are inserted separately, so a failure for one ad does not stop the
            // loop for the others.
            try {
                inboxAdRoomDatabase.inboxAdImageDao().insertInboxAdImages(ArrayList(images))
            } catch (e: SQLiteConstraintException) {
                // Foreign-key failures are matched against both message texts, logged, and that
                // ad's images are skipped. Any other constraint error is rethrown and ends the
                // method before the swipe cleanup.
                if (e.message?.contains("SQLITE_CONSTRAINT_FOREIGNKEY") == true || e.message?.contains("SQLITE_CONSTRAINT_FOEIGNKEY") == true) {
                    Timber.e("Trying to store InboxAdImages for non-existing Ad: $e")
                } else {
                    throw e
                }
            }
        }

        // Delete swiped inbox ads of the account while updating
        val hiddenInboxAdsDeleted = inboxAdCleanupRepository.adDependencyProvider.deleteAllSwipedInboxAdsForAccount(account.localId)
        // The event is reported only when the cleanup says something was actually deleted.
        if (hiddenInboxAdsDeleted) {
            inboxAdUpdateEventReporter.adDependencyProvider.reportHiddenInboxAdsDeletedWhileUpdating()
        }
    }

    /**
     * A null entity means the response held no smart header ad for this sender, so the previously
     * stored one is deleted instead of being kept.
     */
    suspend fun persistSmartHeaderAd(smartHeaderAdEntity: SmartHeaderAdEntity?, mailSenderId: String) {
        if (smartHeaderAdEntity != null) {
            inboxAdRoomDatabase.smartHeaderAdDao().insertAd(smartHeaderAdEntity)
        } else {
            inboxAdRoomDatabase.smartHeaderAdDao().deleteByMailSenderId(mailSenderId)
        }
    }

    /**
     * Splits a successful response by request kind: a sender id selects the smart header path,
     * which uses only the placements, and otherwise inbox ads and banners are both replaced for
     * the target.
     */
    suspend fun storeInboxAdsAndBanners(
        account: InboxAdAccount,
        folderType: FolderType,
        target: String,
        ads: List<InboxAd>?,
        bannerAds: List<AdPlacement>?,
        isUclEnabled: Boolean,
        mailSenderId: String?
    ) {
        // Logs one summary per ad, taken from its details; a null ad list prints as "null".
        Timber.i("SMADI2 response for $folderType: ${ads?.map {
            val details = it.details
            "position = ${it.position}, type = ${it.type}, sender = ${details.sender}, expiresAt = ${details.expiresAt}" +
                ", subject = ${details.subject}, bannerId = ${details.bannerId} " +
                ",campaignId = ${details.campaignId}, ppid = ${details.ppid} "}} ")

        if (mailSenderId != null) {
            val smartHeaderAdEntity = inboxAdResponseConverter.convertSmartHeaderAd(
                    account.uuid,
                    mailSenderId,
                    bannerAds
            )
            persistSmartHeaderAd(smartHeaderAdEntity, mailSenderId)
        } else {
            // Both conversions run before anything is written, so the database is not changed if a
            // conversion throws.
            val inboxAdDataWithImages = inboxAdResponseConverter.convertInboxAds(
                    account.uuid,
                    target,
                    ads
            )

            val remoteAdList = inboxAdResponseConverter.convertBannerAds(
                account.uuid,
                target,
                bannerAds,
                isUclEnabled
            )

            // Inbox ads are written before banners. If persistInboxAds rethrows a non-foreign-key
            // constraint error, the banners for this target are not updated.
            persistInboxAds(account, inboxAdDataWithImages, target)
            bannerAdsRepository.insertBannerAds(account.uuid, target, remoteAdList)
        }
    }

    /**
     * Stores where inbox ads may appear in the folder list: the static positions from the response
     * plus its interval, under the stripped target and the account.
     */
    suspend fun storePositioningData(target: String, accountUuid: String, response: Smadi2Response) {
        // Without a positioning block both values are null, so the fallback below applies and the
        // interval is stored as null.
        val positions = response.positioning?.static
        val interval = response.positioning?.interval
        Timber.i("SMADI2 positioning data for $target: static=$positions, interval=$interval")
        // Example for the fallback: ads at positions 3, 1 and 7 give static positions [7]; a null
        // or empty ad list gives [0].
        inboxAdPositioningRepository.insertPositioningData(
                staticPositions = if (positions.isNullOrEmpty()) {
                    // Fall back to the position of the last ad
                    listOf(response.ads?.sortedBy { it.position }?.lastOrNull()?.position ?: 0)
                } else {
                    positions
                },
                intervalPosition = interval,
                folderName = target,
                accountUuid = accountUuid
        )
    }

    suspend fun storeUclData(
            response: Smadi2Response,
            accountUuid: String,
            folderType: FolderType
    ) {
        // For unsupported folders this returns early without removing UCL data stored earlier for
        // the account.
        if (folderType !in supportedFolders) return

        // When a dedicated UCL response exists it alone decides: if its content type is not "pcl"
        // the result is null and the ad placements are not searched.
        val adPlacement = if (response.uclResponse != null) {
            response.uclResponse
                    ?.let { uclResponse ->
                        if (uclResponse.contentType == AD_PLACEMENT_PCL_CONTENT_TYPE) {
                            uclResponse
                        } else null
                    }
        } else {
            // Otherwise the first placement whose content type is "pcl" is used and any later ones
            // are ignored.
            response.adPlacements?.firstOrNull { it.contentType == AD_PLACEMENT_PCL_CONTENT_TYPE }
        }

        // A matched placement missing its pcl, measure points or UCL campaign id throws
        // IllegalArgumentException. This propagates out of callSmadiAndSaveResponse after the
        // inbox ads and positioning have already been stored.
        val ucl = adPlacement
                ?.let {
                    val pcl = adPlacement.pcl
                            .takeIf { pcl -> pcl != null }
                            ?: throw IllegalArgumentException("pcl should not be null")

                    val measurePoints: TrackingResponse = adPlacement.measurePoints
                            .takeIf { measurePoints -> measurePoints != null }
                            ?: throw IllegalArgumentException("measurePoints should not be null")

                    val uclCampaignId: String = adPlacement.metadata
                            ?.uclCampaignId
                            .takeIf { uclCampaignId -> uclCampaignId != null }
                            ?: throw IllegalArgumentException("uclCampaignId should not be null")

                    // UCL data is stored per account and not per folder target.
                    Ucl(
                            accountUuid = accountUuid,
                            contentType = adPlacement.contentType,
                            pcl = when (pcl) {
                                is UpsellPclResponse -> UpsellPcl(
                                        corePcl = pcl.let {
                                            // The three pcl branches fill CorePcl the same way and
                                            // differ only in the use case and metadata: Upsell
                                            // adds product id and subtitle, Quota adds product and
                                            // levels, and any other pcl type becomes DefaultPcl
                                            // with no metadata.
                                            CorePcl(
                                                    useCase = PclUseCase.UPSELL,
                                                    title = pcl.title,
                                                    body = Body(
                                                            subtitle = pcl.bodyResponse.subtitle,
                                                            bulletPoints = pcl.bodyResponse.bulletPoints
                                                    ),
                                                    image = pcl.imageResponse?.let {
                                                        // Image keeps the dark and light URLs plus the
                                                        // landscape flag; with no image in the response the
                                                        // field stays null.
                                                        Image(it.darkImageURL, it.lightImageURL, it.adjustInLandscape)
                                                    },
                                                    singleView = pcl.singleView,
                                                    singleAction = pcl.singleAction,
                                                    action = pcl.actionResponse.toPclActionModuleData(),
                                                    secondaryAction = pcl.secondaryActionResponse?.toPclActionModuleData(),
                                                    trackingInfo = pcl.tracking?.run {
                                                        // TrackingInfo is built only when the response
                                                        // carries tracking, otherwise it stays null.
                                                        TrackingInfo(
                                                                campaign = campaign,
                                                                mediaCode = mediaCode
                                                        )
                                                    },
                                                    newBadge = pcl.newBadge
                                            )
                                        },
                                        metadata = UpsellPcl.Metadata(
                                                productId = pcl.upsell.productId,
                                                upsellSubtitle = pcl.upsell.upsellSubtitle
                                        )
                                )
                                is QuotaPclResponse -> QuotaPcl(
                                        corePcl = pcl.let {
                                            // Quota branch: same core mapping as the upsell one,
                                            // tagged with the QUOTA use case.
                                            CorePcl(
                                                    useCase = PclUseCase.QUOTA,
                                                    title = pcl.title,
                                                    body = Body(
                                                            subtitle = pcl.bodyResponse.subtitle,
                                                            bulletPoints = pcl.bodyResponse.bulletPoints
                                                    ),
                                                    image = pcl.imageResponse?.let {
                                                        Image(it.darkImageURL, it.lightImageURL, it.adjustInLandscape)
                                                    },
                                                    singleView = pcl.singleView,
                                                    singleAction = pcl.singleAction,
                                                    action = pcl.actionResponse.toPclActionModuleData(),
                                                    secondaryAction = pcl.secondaryActionResponse?.toPclActionModuleData(),
                                                    trackingInfo = pcl.tracking?.run {
                                                        TrackingInfo(
                                                                campaign = campaign,
                                                                mediaCode = mediaCode
                                                        )
                                                    },
                                                    newBadge = pcl.newBadge
                                            )
                                        },
                                        metadata = QuotaPcl.Metadata(
                                                product = pcl.quota.product,
                                                levels = pcl.quota.levels.map {
                                                    // Levels are mapped one to one in response order,
                                                    // copying every field without filtering or sorting.
                                                    QuotaPcl.Metadata.LevelMetadata(
                                                            color = it.color,
                                                            minPercentage = it.minPercentage,
                                                            text = it.text,
                                                            infoText = it.infoText,
                                                            sticky = it.sticky,
                                                            cancelViewHidden = it.cancelViewHidden,
                                                            infoTextEmphasized = it.infoTextEmphasized
                                                    )
                                                }
                                        )
                                )
                                else -> DefaultPcl(
                                        corePcl = pcl.let {
                                            // Fallback for any pcl response that is neither upsell
                                            // nor quota, tagged with the DEFAULT use case.
                                            CorePcl(
                                                    useCase = PclUseCase.DEFAULT,
                                                    title = pcl.title,
                                                    body = Body(
                                                            subtitle = pcl.bodyResponse.subtitle,
                                                            bulletPoints = pcl.bodyResponse.bulletPoints
                                                    ),
                                                    image = pcl.imageResponse?.let {
                                                        Image(it.darkImageURL, it.lightImageURL, it.adjustInLandscape)
                                                    },
                                                    singleView = pcl.singleView,
                                                    singleAction = pcl.singleAction,
                                                    action = pcl.actionResponse.toPclActionModuleData(),
                                                    secondaryAction = pcl.secondaryActionResponse?.toPclActionModuleData(),
                                                    trackingInfo = pcl.tracking?.run {
                                                        TrackingInfo(
                                                                campaign = campaign,
                                                                mediaCode = mediaCode
                                                        )
                                                    },
                                                    newBadge = pcl.newBadge
                                            )
                                        }
                                )
                            },
                            measurePoints = measurePoints.let {
                                // The delete, display and click URL lists are copied as they are
                                // into the stored tracking.
                                AdditionTracking(
                                        deleteUrls = measurePoints.deleteUrls,
                                        displayUrls = measurePoints.displayUrls,
                                        clickUrls = measurePoints.clickUrls,
                                )
                            },
                            campaignId = uclCampaignId
                    )
                }

        Timber.tag("UCL").d("storeUclData: $ucl")
        // A null result, meaning no usable "pcl" placement, removes the account's stored UCL, so
        // the stored data always reflects the latest supported-folder response.
        ucl?.let {
            uclRepository.insertUcl(it)
        } ?: run {
            uclRepository.removeUclData(accountUuid)
        }
    }

    /**
     * Equality covers all three fields, so the same account and folder can have one folder-level
     * request (null sender) and one per sender running at the same time.
     */
    data class InProgressRequest(
        val accountUuid: String,
        val folderType: FolderType,
        val mailSenderId: String?
    )

    /**
     * Orders ads by ascending position using compareValues.
     */
    class PositionComparator : Comparator<InboxAd> {
        override fun compare(ad1: InboxAd, ad2: InboxAd): Int = compareValues(ad1.position, ad2.position)
    }

    companion object {
        /**
         * Content type that marks a placement as carrying UCL pcl data.
         */
        private const val AD_PLACEMENT_PCL_CONTENT_TYPE = "pcl"
    }
}

/**
 * Which kind of ad the response carries, and so which refresh timeout applies: inbox ads before
 * banners; null when it carries neither.
 */
private fun Response<Smadi2Response>.timeToLive(): ADResponse? {
    val body = body() ?: return null
    // Inbox ads win when both lists are filled: a body with two ads and one placement yields IBA;
    // only placements yields BANNER.
    return when {
        !body.ads.isNullOrEmpty() -> ADResponse.IBA
        !body.adPlacements.isNullOrEmpty() -> ADResponse.BANNER
        else -> null
    }
}
