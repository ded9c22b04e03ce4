/*
 * Decides where endless inbox ads may appear in a folder and keeps the local store of them filled
 * and pruned. Display checks and downloads both read the per-account, per-folder positioning data:
 * static slots, an interval for the slots after them, and positions the user has deleted. A
 * download runs only when the remote flag is on, the interval is above 1 and the ads repository
 * asks for more ads. It then requests ads from SmAdi2 and either stores them as a linked chain or
 * records a back-off timeout. Deleting positions and removing orphaned ad mails change the same
 * stored data from outside the download path.
 */
package com.meltarix.portal.android.mail.advertising.data.repository.inboxad

import com.meltarix.portal.ads.inboxad.TargetSectionProvider
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.advertising.data.local.entity.InboxAdPositioningData
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdDataEntity
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdImageEntity
import com.meltarix.portal.android.mail.advertising.data.network.inboxad.InboxAdResponseConverter
import com.meltarix.portal.android.mail.advertising.data.repository.positioning.InboxAdPositioningRepository
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.constants.toAdFolderName
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdData
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.EndlessAdShouldDisplayResult
import com.meltarix.portal.android.mail.smadi2.data.network.SmAdi2Communicator
import com.meltarix.portal.android.mail.smadi2.data.network.Smadi2Response
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig
import java.util.concurrent.CancellationException
import retrofit2.Response
import timber.log.Timber

/**
 * Coordinates the positioning, ads and mail repositories, remote config and the SmAdi2
 * communicator, and keeps no state of its own between calls.
 */
@Suppress("TooManyFunctions")
class EndlessIbaDownloader(
    private val adDependencyProvider: AdDependencyProvider,
    private val smAdi2Communicator: SmAdi2Communicator,
    private val targetSectionProvider: TargetSectionProvider,
    private val inboxAdResponseConverter: InboxAdResponseConverter,
    internal val inboxAdsRepository: InboxAdsRepository,
    private val inboxAdPositioningRepository: InboxAdPositioningRepository,
    private val mailRepository: MailRepository,
    private val remoteConfigsRepository: RemoteConfigsRepository
) {
    /**
     * Check if an endless ad should be displayed at the given position. The decision is based on
     * the static, deleted and interval positions of the positioning data.
     *
     * @param accountUuid uuid of the account whose inbox is being loaded.
     * @param folderType Type of the folder in which the ad can be displayed.
     * @param currentPosition Position of the ad in the inbox.
     * @return [EndlessAdShouldDisplayResult.DisplayAd] if the ad should be displayed,
     * otherwise [EndlessAdShouldDisplayResult.DoNotDisplay].
     */
    suspend fun shouldAdDisplayAtPosition(
        accountUuid: String?,
        folderType: FolderType,
        currentPosition: Int
    ): EndlessAdShouldDisplayResult {
        // A null account uuid skips every lookup and yields DoNotDisplay.
        return accountUuid?.let { accountUuid ->
            val adFolderName = folderType.toAdFolderName()
            // The folder type is first mapped to its ad folder name, because positioning data is
            // keyed by that name and the account uuid.
            val positioningData = inboxAdPositioningRepository.getPositioningData(adFolderName, accountUuid)
            val intervalPosition = positioningData?.intervalPosition

            // Endless slots exist only after the last static slot, so every earlier position,
            // every static one and every deleted one is rejected, as is data that has no static
            // positions or no interval.
            if (positioningData != null &&
                !positioningData.deletedPositions.contains(currentPosition) &&
                !positioningData.staticPositions.contains(currentPosition) &&
                positioningData.staticPositions.isNotEmpty() &&
                intervalPosition != null &&
                currentPosition > positioningData.staticPositions.max()
            ) {
                val lastStaticPosition = positioningData.staticPositions.max()

                // Counts from the last static slot: with static positions 2 and 5 and interval 4,
                // position 9 gives (9 - 5) % 4 = 0 and displays, position 7 gives 2 and does not,
                // and position 13 displays again.
                if (intervalPosition > 0 && (currentPosition - lastStaticPosition) % intervalPosition == 0) {
                    // The interval is passed along with the result.
                    EndlessAdShouldDisplayResult.DisplayAd(endlessAdInterval = intervalPosition)
                } else {
                    EndlessAdShouldDisplayResult.DoNotDisplay
                }
            } else {
                EndlessAdShouldDisplayResult.DoNotDisplay
            }
        } ?: EndlessAdShouldDisplayResult.DoNotDisplay
    }

    /**
     * Download the other endless ads
     * @param accountUuid the uuid of the account to check
     * @param folderType the type of the folder in which the ad can be displayed
     * @param alreadyShownUuids ads taken into account when deciding whether more ads should be loaded
     */
    @Suppress("TooGenericExceptionCaught", "LongMethod")
    suspend fun download(accountUuid: String, folderType: FolderType, alreadyShownUuids: List<String>) {
        // The remote user config gates the whole download; when endless ads are disabled nothing
        // is requested or written.
        val config = remoteConfigsRepository.getUserConfig(accountUuid, AdvertisingIdentityConfig::class)

        if (!config.isEndlessIbaEnabled) {
            return
        }

        val adFolderName = folderType.toAdFolderName()

        val positioningData = inboxAdPositioningRepository.getPositioningData(adFolderName, accountUuid)
        val intervalPosition = positioningData?.intervalPosition

        // A missing interval, or one of 0 or 1, ends the download before the repository or the
        // network is asked anything.
        if (intervalPosition == null || intervalPosition <= 1) {
            return
        }

        // The repository decides from its stored timeout and from the uuids already shown whether
        // fetching more is needed.
        val shouldLoadMoreAds = inboxAdsRepository.shouldLoadMoreEndlessIba(accountUuid, adFolderName, alreadyShownUuids)

        if (!shouldLoadMoreAds) {
            Timber.d(
                "saveEndlessIBATimeout: Not loading more ads for account $accountUuid " +
                    "and folder $adFolderName because timeout is not over or there are already shown ads " +
                    "that can be displayed"
            )
            return
        }

        // A null account id throws here, and this method does not catch it.
        val accountId = adDependencyProvider.getAccountId(accountUuid)!!
        val accountData = AccountId(accountUuid, accountId)
        // Without a target section for the folder and account the download stops silently.
        val section = targetSectionProvider.getTargetSection(folderType, accountUuid) ?: return

        // A null request from buildRequest also returns early; otherwise the request is converted
        // to its endless form and sent.
        val response = try {
            (smAdi2Communicator
                .buildRequest(
                    id = accountData,
                    inboxFolderId = section,
                    inboxFolderType = folderType,
                    offlineStateActive = false,
                    placementExtensions = null
                ) ?: return)
                .toEndlessInboxAdsRequest()
                .let {
                    // A network communicator is obtained for this account on each call.
                    smAdi2Communicator.smadi2NetworkCommunicatorProvider.get()
                        .getSmadi2NetworkCommunicator(accountData)
                        .getEndlessIbaInboxAds(it)
                }
        } catch (cancelException: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still ends; the broad catch below
            // would otherwise log it as a failure and return normally.
            throw cancelException
        } catch (e: Exception) {
            Timber.w(e, "downloadEndlessIba: Failed to download endless IBA for account $accountUuid")
            return
        }

        // The raw response holds the HTTP status, and the parsed body may be null.
        val rawResponse = response.raw()
        val body = response.body()

        when {
            // An unsuccessful status is only logged, with no retry and no timeout stored.
            !rawResponse.isSuccessful -> Timber.d("shouldAdDisplayAtPosition: Error ${rawResponse.code}")

            // This branch runs only when the body is present and its ads list is non-empty.
            !body?.ads.isNullOrEmpty() -> {
                convertAndSaveEndlessAdsToDB(response, accountUuid, folderType)
            }

            else -> {
                // Reached for a successful response with a null body or no ads; the server may
                // then send a delay in seconds.
                val disableEndlessIbaTime = body?.disableEndlessIBATime
                if (disableEndlessIbaTime != null) {
                    // Seconds are converted to milliseconds, so 300 becomes 300000.
                    val endlessAdTimeoutMs = disableEndlessIbaTime * 1000

                    // The stored timeout makes later shouldLoadMoreEndlessIba checks decline until
                    // it expires.
                    inboxAdsRepository.setEndlessIbaTimeout(accountUuid, adFolderName, endlessAdTimeoutMs)

                    Timber.d(
                        "downloadEndlessIba: No ads received, set timeout for $disableEndlessIbaTime seconds"
                    )
                } else {
                    Timber.d(
                        "downloadEndlessIba: No ads received, but no timeout provided"
                    )
                }
            }
        }
    }

    /**
     * Adds the given position to the deleted positions of the positioning data
     * of the account and folder.
     *
     * @param accountUuid the uuid of the account that holds the ads
     * @param folderType the type of the folder to display
     * @param position the position to mark as deleted
     */
    suspend fun addDeletedEndlessIbaPosition(
        accountUuid: String,
        folderType: FolderType,
        position: Int
    ) {
        val adFolderName = folderType.toAdFolderName()
        // Without positioning data for the account and folder there is nothing to mark and no
        // record is written.
        val positioningData = inboxAdPositioningRepository.getPositioningData(adFolderName, accountUuid) ?: return

        // Using a set means adding an already deleted position leaves the list unchanged.
        val deletedPositions = positioningData.deletedPositions.toMutableSet()
        deletedPositions.add(position)

        // A new record is built from the old one, and only deletedPositions differs.
        val updatedPositionData = InboxAdPositioningData(
            folder = positioningData.folder,
            accountUuid = positioningData.accountUuid,
            staticPositions = positioningData.staticPositions,
            intervalPosition = positioningData.intervalPosition,
            deletedPositions = deletedPositions.toList()
        )

        inboxAdPositioningRepository.updatePositioningData(updatedPositionData)
    }

    /**
     * Expired endless ads are deleted first, so the mail rows tied to them fall outside the set
     * kept below and are removed in the same pass.
     */
    suspend fun cleanUpAllEndlessAds() {
        inboxAdsRepository.endlessInboxAdDao.deleteExpiredForAllEndlessAds(System.currentTimeMillis())

        val endlessAdUuids = inboxAdsRepository.endlessInboxAdDao.getAllEndlessIbaUuids()
        val adUuids = inboxAdsRepository.inboxAdDao.getAllInboxAdUuids()
        // Uuids of endless ads and of regular inbox ads together form the set that must be kept.
        val allCurrentAdUuids = (endlessAdUuids + adUuids).toSet()

        val mailUuidLists = mailRepository.mailDao.getMailUuidsByMessageType()
        // Every mail uuid returned by getMailUuidsByMessageType that matches no current ad is
        // deleted; with no ads stored, all of them go.
        val uuidsToDelete = (mailUuidLists subtract allCurrentAdUuids).toList()

        mailRepository.deleteByUuid(uuidsToDelete)
    }

    private suspend fun convertAndSaveEndlessAdsToDB(
        response: Response<Smadi2Response>,
        accountUuid: String,
        folderType: FolderType
    ) {
        // Ads are taken from the body again, with an empty list if the body or its ads are null.
        Timber.d("shouldAdDisplayAtPosition: success ${response.body()?.ads}")
        val adFolderName = folderType.toAdFolderName()
        val adPreviews = response.body()?.ads ?: listOf()

        val convertedAds =
            inboxAdResponseConverter.convertEndlessAds(accountUuid, adFolderName, adPreviews)

        // Each converted ad is paired with its images so both can be written per ad.
        val convertedAdsPairs = convertedAds.map { it.adData to it.images }
        // Order matters here. Each ad after the first records the uuid of the ad before it in the
        // list as parentAdUuid and is flagged as a history item. For ads A, B, C, B points
        // to A and C points to B, while A is stored as converted.
        convertedAdsPairs.forEachIndexed { index, currentAd ->
            val currentAdData = currentAd.first

            // every ad after the first one keeps the uuid of its predecessor
            val prepareAdForDb = if (index == 0) {
                // The first ad in the list is stored exactly as the converter produced it.
                currentAdData
            } else {
                // The predecessor's uuid comes from the converted list, not from the database, so
                // the chain follows the response order.
                val previousAdUuid = convertedAdsPairs[index - 1].first.uuid
                EndlessInboxAdDataEntity(
                    pgaAspectRatio = currentAdData.pgaAspectRatio,
                    position = currentAdData.position,
                    adId = currentAdData.adId,
                    expiresAt = currentAdData.expiresAt,
                    lastTracked = currentAdData.lastTracked,
                    insertTimeStamp = currentAdData.insertTimeStamp,
                    closeButtonDelay = currentAdData.closeButtonDelay,
                    type = currentAdData.type,
                    uuid = currentAdData.uuid,
                    sender = currentAdData.sender,
                    subject = currentAdData.subject,
                    preview = currentAdData.preview,
                    promotext = currentAdData.promotext,
                    contentUrl = currentAdData.contentUrl,
                    optoutUrl = currentAdData.optoutUrl,
                    iconUrl = currentAdData.iconUrl,
                    avatarIconUri = currentAdData.avatarIconUri,
                    accountUuid = currentAdData.accountUuid,
                    campaignId = currentAdData.campaignId,
                    bannerId = currentAdData.bannerId,
                    folderType = currentAdData.folderType,
                    parentAdUuid = previousAdUuid,
                    ppid = currentAdData.ppid,
                    metaBidPayload = currentAdData.metaBidPayload,

                    deleteTrackingUrls = currentAdData.deleteTrackingUrls,
                    displayTrackingUrls = currentAdData.displayTrackingUrls,
                    clickTrackingUrls = currentAdData.clickTrackingUrls,

                    targeting = currentAdData.targeting,

                    isRead = currentAdData.isRead,
                    isDeleted = currentAdData.isDeleted,
                    isFallback = true, // mark this as a history item
                    isHidden = currentAdData.isHidden,
                    showVisuals = currentAdData.showVisuals
                )
            }

            // The row id returned by the insert becomes the adId of this ad's images, so each ad
            // is inserted before its images.
            val insertedId = inboxAdsRepository.endlessInboxAdDao.insertAd(prepareAdForDb)
            // An image with no url is stored with an empty string as its url.
            val imageEntities =
                currentAd.second.map { imageData: InboxAdResponseConverter.ImageData ->
                    EndlessInboxAdImageEntity(
                        id = 0,
                        adId = insertedId,
                        url = imageData.imageUrl ?: "",
                        clickUrl = imageData.clickUrl,
                        measurePoints = imageData.trackingUrls,
                        width = imageData.width,
                        height = imageData.height
                    )
                }

            // The images are copied into an ArrayList for the DAO call, one batch per ad.
            inboxAdsRepository.endlessInboxAdImageDao.insertEndlessInboxAdImages(ArrayList(imageEntities))
        }
    }
}
