/*
 * Fetches inbox ads and banner ad placements for one account and folder from SMADI2 and stores the
 * results in the Room database and the banner ads repository. downloadInboxAdsBlocking checks a
 * per-account, per-section timeout. If the pre-bidding feature is on and an ad unit is stored, it
 * first fetches a Criteo bid and adds its ad unit and price to the request parameters.
 * callSmadiAndSaveResponse then sends the request and handles the reply. A successful reply also
 * stores the pre-bidding ad unit that the next run reads back. A synchronized in-progress set
 * allows only one request per account and folder pair at a time.
 */
package com.meltarix.portal.ads.inboxad

import android.database.sqlite.SQLiteConstraintException

import com.criteo.publisher.Bid
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.android.mail.commons.ads.AdUnitBidPairType
import com.meltarix.portal.android.mail.commons.ads.CriteoBidProvider
import com.meltarix.portal.android.mail.commons.ads.PreBiddingAdType
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager
import com.meltarix.portal.android.mail.smadi2.data.network.Size
import com.meltarix.portal.android.mail.smadi2.data.network.SmAdi2Communicator
import com.meltarix.portal.android.mail.smadi2.data.network.Smadi2Response
import com.meltarix.portal.android.mail.smadi2.model.PreBiddingInfo
import com.meltarix.portal.android.mail.tracking.AdRatioTrackerType
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper
import com.meltarix.portal.repository.BannerAdsRepository
import com.meltarix.portal.trackingcrashes.CrashManager

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * Holds no ad data itself; its only mutable state is the in-progress set of (account uuid, folder
 * type) pairs, which every access locks on.
 */
class InboxAdDownloader(
    private val inboxAdPreferences: InboxAdPreferences,
    private val mailAppMonProxy: MailAppMonProxy,
    private val mailRepository: MailRepository,
    private val inboxAdResponseConverter: InboxAdResponseConverter,
    private val inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val timeRetriever: TimeRetriever,
    private val featureManager: FeatureManager,
    private val crashManager: CrashManager,
    private val criteoWrapper: CriteoWrapper,
    private val smAdi2Communicator: SmAdi2Communicator,
    private val adRequestRatioTracking: AdRequestRatioTracking,
    private val targetSectionProvider: TargetSectionProvider,
    private val bannerAdsRepository: BannerAdsRepository,
    private val smadi2XDataStoreManager: Smadi2XDataStoreManager,
    private val adPlacementManager: AdPlacementManager,
) {

    // accountUuid , folderType
    private val inProgressFolders = mutableSetOf<Pair<String, FolderType>>()

    /**
     * Blocks the calling thread until the whole chain, including any network request and database
     * writes, has finished.
     */
    fun downloadInboxAdsBlocking(
        account: Account,
        folderType: FolderType,
        onDemandTestEnabled: Boolean = false,
        forceSmAdiCall: Boolean = false,
    ): Unit = runBlocking {

        // When no target section exists for this folder, the method returns before the timeout is
        // read or written, so nothing is requested.
        val targetSection = targetSectionProvider.getTargetSection(folderType, account.uuid) ?: return@runBlocking

        val nextCheckTime = inboxAdPreferences.getInboxAdTimeOut(account.uuid, targetSection)
        val currentTime = timeRetriever.getCurrentTimeMillis()

        // A request goes out only when the current time is strictly past the stored check time, or
        // when forceSmAdiCall skips that check.
        if (currentTime > nextCheckTime || forceSmAdiCall) {
            Timber.i("SMADI2 downloadInboxAdsBlocking isForce $forceSmAdiCall, account = ${account.uuid} target = $targetSection, nextCheck = $nextCheckTime, currentTime = $currentTime")
            // The timeout is written before any request is attempted, so it is updated whether or
            // not the request later succeeds.
            inboxAdPreferences.saveInboxAdTimeout(account.uuid, timeRetriever.getCurrentTimeMillis(), targetSection)

            val extraParams = mutableMapOf<String, String>()
            if (onDemandTestEnabled) {
                extraParams["special"] = "22"
            }
            // With the feature off, no criteo keys are put into extraParams, so
            // getBiddingInfoOrNull later yields null and the request carries no pre-bidding info.
            if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.CRITEO_INBOX_AD_PRE_BIDDING)) {
                addPreBiddingInfoAndCallSmadi(account, targetSection, extraParams, folderType)
            } else {
                callSmadiAndSaveResponse(account, extraParams, folderType)
            }
        }
    }

    private suspend fun addPreBiddingInfoAndCallSmadi(
        account: Account,
        targetingSection: String,
        extraParams: MutableMap<String, String>,
        folderType: FolderType,
    ) {
        val dao = inboxAdRoomDatabase.accountPreBiddingAdUnitDao()
        // The category key drops the "app_and/" prefix, e.g. "app_and/x" becomes "x". This matches
        // the category that persistPreBiddingAdUnit stores after a successful response.
        val preBiddingEntity = dao.getPreBiddingEntityByAccountUuidAndCategory(
            account.uuid,
            targetingSection.removePrefix("app_and/"),
        )
        // Always store the adUnit parameter even though the value might be empty - this saves an if-condition here
        extraParams["criteo_prebidding_adunit"] = preBiddingEntity?.preBiddingAdUnit ?: ""

        when {
            // An entity with an empty ad unit is treated the same as no entity: SMADI is called
            // without a bid.
            preBiddingEntity != null && preBiddingEntity.preBiddingAdUnit.isNotEmpty() -> {
                handleCriteoPreBidding(account, preBiddingEntity, extraParams, folderType)
            }
            else -> {
                // No pre-bidding ad unit stored for the given targetingSection yet.
                callSmadiAndSaveResponse(account, extraParams, folderType)
            }
        }
    }

    private suspend fun handleCriteoPreBidding(
        account: Account,
        preBiddingEntity: AccountPreBiddingAdUnitEntity,
        map: MutableMap<String, String>,
        folderType: FolderType,
    ) {
        // The section is looked up again from the folder type here rather than reusing the
        // caller's value.
        val targetSection = targetSectionProvider.getTargetSection(folderType, account.uuid) ?: return
        val targetingSection = targetSection.removePrefix("app_and/")
        try {
            // Any exception from getBid or saveBid is reported and logged. The SMADI call below
            // still runs, but without a price entry, so no pre-bidding info is sent.
            runBlocking {
                val bid = criteoWrapper.getBid(preBiddingEntity)
                bid?.let {
                    saveBid(preBiddingEntity, it, account, targetingSection, map)
                }
            }
        } catch (exception: Exception) {
            crashManager.submitHandledCrash(CriteoLoadBidException(exception), "Loading the Criteo bid threw an exception")
            Timber.e(exception, "A problem occurred during Criteo bid loading")
        }
        callSmadiAndSaveResponse(account, map, folderType)
    }

    /**
     * Stores the bid for later use and adds its price to map. The section string is passed in as
     * folderTypeAsString.
     */
    private fun saveBid(
        preBiddingEntity: AccountPreBiddingAdUnitEntity,
        bid: Bid,
        account: Account,
        folderTypeAsString: String,
        map: MutableMap<String, String>,
    ) {
        // The stored type string is matched to a PreBiddingAdType by value. If it matches nothing,
        // or matches a type other than the two listed, no bid is kept and no price is added.
        PreBiddingAdType.entries.firstOrNull { it.value == preBiddingEntity.type }?.let { nonEligibleAdType ->
            if (listOf(PreBiddingAdType.INBOX_AD, PreBiddingAdType.AD_PLACEMENT).contains(nonEligibleAdType)) {
                val adUnitBidPairType = AdUnitBidPairType(nonEligibleAdType, preBiddingEntity.preBiddingAdUnit, bid)
                // The map is keyed by account uuid and then by section. A new bid for the same
                // section replaces the earlier one.
                CriteoBidProvider.adUnitBidMap.let {
                    if (it.containsKey(account.uuid)) {
                        it[account.uuid]!![folderTypeAsString] = adUnitBidPairType
                    } else {
                        it[account.uuid] = hashMapOf(folderTypeAsString to adUnitBidPairType)
                    }
                }
                // The price is multiplied by 100 and formatted with at most one decimal and a dot
                // separator, whatever the device locale: 0.257 becomes "25.7" and 1.5 becomes
                // "150".
                map["criteo_prebidding_price"] = DecimalFormat("0.#", DecimalFormatSymbols(Locale.ROOT)).format(bid.price * 100)
            }
        }
    }

    /**
     * Sends one SMADI request for the account and folder and stores what comes back. The steps run
     * inside try/finally so the in-progress entry is released on every exit after it was added.
     */
    private suspend fun callSmadiAndSaveResponse(
        account: Account,
        extraParams: Map<String, String> = emptyMap(),
        folderType: FolderType,
    ) {
        val targetSection = targetSectionProvider.getTargetSection(folderType, account.uuid) ?: return

        // A second call for the same account and folder, made while the first is still running,
        // returns here without sending a request.
        if (!addFolderTypeAsInProgress(account.uuid, folderType)) {
            return
        }
        try {

        val targetingSection = targetSection.removePrefix("app_and/")

        // The request is counted before it is sent, so failed requests are counted too.
        adRequestRatioTracking.track(account.id, folderType, AdRatioTrackerType.SEND_SMADI_REQUEST)

        // Pre-bidding info is attached only when both the ad unit and the price keys are present.
        val preBiddingInfoOrNull = getBiddingInfoOrNull(extraParams)

        val request = smAdi2Communicator.buildRequest(account.toAccountId(), targetSection, preBiddingInfoOrNull)

        // The ad placement endpoint is used when placements are allowed for this folder; otherwise
        // the inbox ads endpoint is used with the unconverted request.
        val response = if (!adPlacementManager.isAdPlacementAllowed(folderType)) {
            smAdi2Communicator.downloadInboxAds(
                account.toAccountId(),
                request,
            )
        } else {
            smAdi2Communicator.downloadAdPlacement(
                account.toAccountId(),
                request.toAdPlacementRequest(),
            )
        }

        val successfulForLog =
            if (response.isSuccessful) "successful" else "not successful ${response.code()}"

        Timber.i("SMADI2 response for $folderType: $successfulForLog")

        // A non-2xx status and an empty body are handled the same way. Empty lists are written for
        // both banner ads and inbox ads of this section, which removes what was stored before.
        if (!response.isSuccessful || response.body() == null) {
            // Small trick for upper layer knows that there is an error.
            bannerAdsRepository.insertBannerAds(account.uuid, targetingSection, emptyList()).also {
                inboxAdRoomDatabase.inboxAdDao()
                    .clearExistingInboxAdsAndInsertNewOnes(account.uuid, emptyList(), targetingSection)

                removeFolderTypeFromInProgress(account.uuid to folderType)
            }
            return
        } else {
            // The body is known to be non-null here because the branch above returned on null.
            when (val body = response.body()!!) {
                is Smadi2Response.IBAResponse -> {
                    // When ads is null the log shows "null" instead of a list.
                    val formattedForLog = body.ads?.map { adResponse ->
                        "position = ${adResponse.position}, " +
                            "type = ${adResponse.type}, " +
                            "sender = ${adResponse.details.sender}, " +
                            "expiresAt = ${adResponse.details.expiresAt}, " +
                            "subject = ${adResponse.details.subject}, " +
                            "bannerId = ${adResponse.details.bannerId} " +
                            ",campaignId = ${adResponse.details.campaignId}, " +
                            "ppid = ${adResponse.details.ppid} "
                    }
                    Timber.i("SMADI2 response for $folderType: $formattedForLog ")

                    // Ads are converted with the prefix-free section as their category, the same
                    // key used for deletion and lookup.
                    val inboxAdsRes = inboxAdResponseConverter.convertInboxAds(
                        adsResponse = body.ads,
                        accountUuid = account.uuid,
                        categoryId = targetingSection,
                    )

                    val bannerAdsRes = inboxAdResponseConverter.convertBannerAds(
                        adPlacements = body.adPlacements,
                        accountUuid = account.uuid,
                        categoryId = targetingSection,
                    )

                    val preBiddingInfo = body.preBiddingInfo

                    // The pre-bidding ad type is chosen only by whether the SMADI response contains ad placements.
                    preBiddingInfo?.let {
                        // The ad unit is stored even when the response holds no ads, so the next
                        // run can request a bid for it.
                        persistPreBiddingAdUnit(
                            account = account,
                            category = targetingSection,
                            preBiddingAdUnit = preBiddingInfo.adunit,
                            size = preBiddingInfo.size,
                            preBiddingAdType = if (body.adPlacements != null) PreBiddingAdType.AD_PLACEMENT else PreBiddingAdType.INBOX_AD,
                        )
                    }

                    // Inbox ads are written before the banner ads of the same response.
                    persistInboxAds(account, inboxAdsRes, targetingSection)

                    bannerAdsRepository.insertBannerAds(account.uuid, targetingSection, bannerAdsRes)
                }
                is Smadi2Response.IBAWithUCLResponse -> {
                    // Do nothing for now
                }
            }
        }

        } finally {
            // Runs on every exit after the pair was added, including the early return and
            // exceptions thrown while converting or storing.
            removeFolderTypeFromInProgress(account.uuid to folderType)
        }
    }

    /**
     * Checks and adds the pair under the same lock, so of two concurrent callers for one pair only
     * one gets true.
     */
    private fun addFolderTypeAsInProgress(accountUid: String, folderType: FolderType): Boolean {
        synchronized(inProgressFolders) {
            if (inProgressFolders.contains(accountUid to folderType)) {
                return false
            }

            return inProgressFolders.add(accountUid to folderType)
        }
    }

    /**
     * Public, so code outside this class can also release a pair. Removing a pair that is not
     * present has no effect.
     */
    fun removeFolderTypeFromInProgress(accountIdFolderTypePair: Pair<String, FolderType>) {
        synchronized(inProgressFolders) {
            inProgressFolders.remove(accountIdFolderTypePair)
        }
    }

    /**
     * Both keys must be present with non-null values. Example: a map with only the ad unit (no bid
     * was saved) gives null; a map with an ad unit and "25.7" gives a criteo PreBiddingInfo with
     * those two strings.
     */
    private fun getBiddingInfoOrNull(extraParams: Map<String, String>): PreBiddingInfo? {
        return if (extraParams.containsKey("criteo_prebidding_adunit")
            && extraParams.containsKey("criteo_prebidding_price")
            && extraParams["criteo_prebidding_adunit"] != null
            && extraParams["criteo_prebidding_price"] != null
        ) {
            PreBiddingInfo(
                provider = "criteo",
                adunit = extraParams["criteo_prebidding_adunit"]!!,
                price = extraParams["criteo_prebidding_price"]!!,
            )
        } else {
            null
        }
    }

    /**
     * Replaces the stored inbox ads for the account and section, then inserts their images using
     * the row ids returned by the DAO.
     */
    private suspend fun persistInboxAds(
        account: Account,
        validInboxAdsResponses: List<InboxAdResponseConverter.InboxAdDataWithImages>,
        folderType: String,
    ) {

        // An empty list with Smadi2X off keeps the existing ads and at most deletes old ones. An
        // empty list with Smadi2X on goes on and clears the section.
        if (validInboxAdsResponses.isEmpty() &&
            smadi2XDataStoreManager.isSmadi2XFeatureEnabled().first().not()
        ) {
            if (smadi2XDataStoreManager.isSmadi2XFeatureEnabled().first()
                    .not() && inboxAdPreferences.canDeleteOldInboxAdIfResponseIsEmpty()
            ) {
                // After an empty response, delete inbox ads older than the deletion timeout.
                inboxAdRoomDatabase.inboxAdDao().deleteInboxAdsOlderThanDeletionInterval(
                    currentTime = timeRetriever.getCurrentTimeMillis(),
                    oldInboxAdDeletionTimeOut = inboxAdPreferences.getOldInboxAdDeletionTimeOut(),
                )
            }
            return
        }

        val inboxAdDao = inboxAdRoomDatabase.inboxAdDao()
        val inboxAdData = ArrayList<InboxAdData>(validInboxAdsResponses.size)

        for (inboxAdDataWithImages in validInboxAdsResponses) {
            inboxAdData.add(inboxAdDataWithImages.adData)
        }

        // Delete all old items
        val savedInboxAds = inboxAdDao.clearExistingInboxAdsAndInsertNewOnes(account.uuid, inboxAdData, folderType)
        // Insert the images, if the InboxAdData item was inserted before. Trying to do it before would lead to a FK exception
        // For each savedInboxAd, there will be 0..n images

        for ((index, savedInboxAd) in savedInboxAds.withIndex()) {
            // Images are paired with saved ids by position, so the DAO must return ids in the same
            // order as inboxAdData.
            val savedImages = validInboxAdsResponses[index].images
            val roomImages = ArrayList<InboxAdImage>(savedImages.size)

            for (image in savedImages) {
                // A missing image URL is stored as an empty string.
                val imageId = image.imageUrl ?: ""
                roomImages.add(
                    InboxAdImage(
                        imageId = 0,
                        inboxAdId = savedInboxAd,
                        imageUrl = imageId,
                        clickUrl = image.clickUrl,
                        trackingPixel = image.trackingUrls,
                        width = image.width,
                        height = image.height,
                    ),
                )
            }

            // Images are inserted one ad at a time, so a failure for one ad does not undo images
            // already stored for earlier ads.
            try {
                inboxAdRoomDatabase.inboxAdImageDao().insertInboxAdImages(roomImages)
            } catch (sqLiteConstraintException: SQLiteConstraintException) {
                // Images whose InboxAdData is not in the DB fail with a foreign key constraint; those are only logged.
                if (sqLiteConstraintException.message?.contains("SQLITE_CONSTRAINT_FOREIGNKEY") == true ||
                    sqLiteConstraintException.message?.contains("SQLITE_CONSTRAINT_FOEIGNKEY") == true
                ) {
                    Timber.e("Trying to store InboxAdImages for non-existing InboxAd: $sqLiteConstraintException")
                } else {
                    // Any other constraint failure is rethrown and ends the whole download. The
                    // finally block in callSmadiAndSaveResponse still releases the in-progress
                    // pair.
                    throw sqLiteConstraintException
                }
            }
        }

        // This runs only when ads were stored, not on the early return for an empty response. The
        // event is sent only when the repository reports that it deleted something.
        if (mailRepository.deleteAllSwipedInboxAdsForAccount(account.id)) {
            mailAppMonProxy.sendEvent(AppMonEvents.INBOX_AD_DELETED_HIDDEN_INBOX_AD_WHILE_UPDATING)
        }
    }

    /**
     * Stores the ad unit, size and type that addPreBiddingInfoAndCallSmadi later reads back for
     * this account and category.
     */
    private fun persistPreBiddingAdUnit(
        account: Account,
        category: String,
        preBiddingAdUnit: String,
        size: Size?,
        preBiddingAdType: PreBiddingAdType,
    ) {
        // The size becomes a one-entry map from width to height as strings. A null size gives the
        // entry "null" to "null".
        inboxAdRoomDatabase.accountPreBiddingAdUnitDao()
            .insertBlocking(
                AccountPreBiddingAdUnitEntity(
                    account.uuid,
                    category,
                    preBiddingAdUnit,
                    mutableMapOf(size?.width.toString() to size?.height.toString()),
                    preBiddingAdType.value,
                ),
            )
    }
}
