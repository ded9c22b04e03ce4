package com.meltarix.portal.android.mail.advertising.data.repository.inboxad

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdImageDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdImageDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.SmartHeaderAdDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdImageEntity
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdImageEntity
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdWithImages
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The three mark...IfDue methods share one pattern: the DAO update returns the number of rows
 * changed, and tracking URLs are read back only when that number is non-zero. A caller therefore
 * gets URLs only from the call that actually marked the ad.
 */
@SuppressWarnings("TooManyFunctions")
class InboxAdsRepository(
    val inboxAdDao: InboxAdDao,
    private val inboxAdImageDao: InboxAdImageDao,
    val endlessInboxAdImageDao: EndlessInboxAdImageDao,
    val endlessInboxAdDao: EndlessInboxAdDao,
    val smartHeaderAdDao: SmartHeaderAdDao,
    private val timeRetriever: TimeRetriever,
    private val adDependencyProvider: AdDependencyProvider,
    private val adsPreferences: Lazy<AdsPreferences>,
    internal val backgroundDispatcher: CoroutineDispatcher,
) {

    /**
     * Marks an inbox ad as displayed if it is due and returns its display
     * tracking URLs, or an empty list if nothing was updated.
     */
    suspend fun markInboxAdDisplayedIfDue(uuid: String, currentTime: Long): List<String> {
        return withContext(backgroundDispatcher) {
            // Zero rows changed means the ad is not due or the uuid matches no row, and both cases
            // return an empty list.
            val isUpdateAllowed = inboxAdDao.markInboxAdDisplayedIfDue(
                uuid = uuid,
                displayedTime = currentTime,
            ) != 0

            if (isUpdateAllowed) {
                // This read happens after the update. If the row is gone by now, the ?: below
                // still gives an empty list.
                val updatedDisplayedAd = inboxAdDao.getSuspendInboxAdByUuid(uuid)

                updatedDisplayedAd?.displayTrackingUrls ?: emptyList()
            } else {
                emptyList()
            }
        }
    }

    /**
     * Performs a check-and-mark operation on a Smart Header Ad record.
     *
     * This method updates the database to record a display of the ad
     * and returns a list of tracking URLs ONLY if the operation was successful.
     *
     * @param adId The unique identifier of the ad.
     * @param currentTime The timestamp indicating when the display occurred.
     * @return A list of String display tracking URLs if the record was
     * updated. Returns an empty list if no record was updated.
     */
    suspend fun markSmartHeaderAdDisplayedIfDue(
        adId: Long,
        currentTime: Long,
    ): List<String> {
        return withContext(backgroundDispatcher) {
            val isUpdateAllowed = smartHeaderAdDao.markSmartHeaderAdDisplayedIfDue(
                adId = adId,
                displayedTime = currentTime,
            ) != 0

            if (isUpdateAllowed) {
                // Same read-back as the inbox ad: a missing row gives an empty list, not an error.
                val updatedDisplayedAd = smartHeaderAdDao.getAdById(adId)
                updatedDisplayedAd?.displayTrackingUrls ?: emptyList()
            } else {
                emptyList()
            }
        }
    }

    /**
     * Resets the display tracking state of the given Smart Header Ad.
     *
     * @param adId The unique identifier of the ad.
     */
    suspend fun resetSmartHeaderAdDisplayTracking(
        adId: Long,
    ) {
        withContext(backgroundDispatcher) {
            smartHeaderAdDao.resetSmartHeaderAdDisplayTracking(
                adId = adId,
            )
        }
    }

    /**
     * Updates the position of an endless inbox ad if one is given, marks it as
     * displayed if it is due and returns its display tracking URLs, or an empty
     * list if nothing was updated.
     */
    suspend fun markEndlessInboxAdDisplayedIfDue(
        position: Int?,
        uuid: String,
        currentTime: Long,
    ): List<String> {
        return withContext(backgroundDispatcher) {
            // update the stored position first, if one is given
            position?.let {
                // This runs before the due check and does not depend on it, so the position is
                // stored even when the mark below changes no row.
                endlessInboxAdDao.updatePosition(uuid, it)
            }

            val isUpdateAllowed = endlessInboxAdDao.markEndlessInboxAdDisplayedIfDue(
                uuid = uuid,
                displayedTime = currentTime,
            ) != 0

            if (isUpdateAllowed) {
                val updatedDisplayedAd = endlessInboxAdDao.getEndlessInboxAdByUuid(uuid)
                updatedDisplayedAd?.displayTrackingUrls ?: emptyList()
            } else {
                emptyList()
            }
        }
    }

    /**
     * Deletes all inbox ad data from the local database.
     */
    suspend fun clearAllMessages() {
        // These run on the caller's dispatcher and in this order. If one delete throws, the tables
        // after it are left as they are.
        inboxAdDao.deleteAllMessages()
        endlessInboxAdDao.deleteAllMessages()
        smartHeaderAdDao.deleteAllMessages()
    }

    /**
     * Observes the main inbox ads as a [Flow] of [InboxAdWithImages].
     *
     * @return A [Flow] emitting lists of ads with their image data.
     */
    fun getAllInboxAdFlow(accountUuid: String, folderType: String): Flow<List<InboxAdWithImages>> = AllInboxAdFlowMap(
        upstream = inboxAdDao.observeInboxAdsWithTrigger(
            accountUuid,
            folderType,
            flowOf(Unit),
        ),
        repository = this,
    )

    /**
     * Observes the unified inbox ads as a [Flow] of [InboxAdWithImages].
     *
     * @return A [Flow] emitting lists of ads with their image data.
     */
    fun getUnifiedInboxAdFlow(): Flow<List<InboxAdWithImages>> = UnifiedInboxAdFlowMap(
        upstream = inboxAdDao.observeNewestActiveInboxAdWithTrigger(
            flowOf(Unit),
        ),
        repository = this,
    )

    /**
     * Retrieves an active endless inbox ad based on account and folder scope.
     *
     * Filters out ads that have already been shown, are not yet live, or have
     * expired. Returns the first valid ad found along with its associated images.
     *
     * @param accountUuid User's account ID.
     * @param folderServerId The target folder.
     * @param alreadyShownAdUuids List of ad UUIDs to exclude.
     * @return The first valid [InboxAdWithImages] or null.
     */
    suspend fun getEndlessIba(
        accountUuid: String,
        folderServerId: String,
        alreadyShownAdUuids: List<String>,
    ): InboxAdWithImages? {
        // One timestamp is used for the whole query, so the live and expiry filters judge every ad
        // at the same instant.
        val currentTime = System.currentTimeMillis()
        val validAds = endlessInboxAdDao.getAvailableAdsByFolderAndAccount(
            accountUuid = accountUuid,
            folderName = folderServerId,
            excludeUuids = alreadyShownAdUuids,
            currentTimeMillis = currentTime,
        )

        // pick first endless ads from available valid list
        return validAds.firstOrNull()?.let {
            // Images are loaded only for the chosen ad, so this is a single-id batch.
            val images =
                getEndlessImagesByAdIds(
                    listOf(it.adId),
                )
            InboxAdWithImages(adData = it, images = images)
        }
    }

    /**
     * Retrieves a specific endless inbox ad by its UUID and its images.
     *
     * @param storedAdUuid The UUID of the endless ad.
     * @return The [InboxAdWithImages] or null if not found.
     */
    suspend fun getEndlessIbaWithImagesByUuid(storedAdUuid: String): InboxAdWithImages? =
        endlessInboxAdDao.getEndlessInboxAdByUuid(storedAdUuid)?.let {
            val images =
                getEndlessImagesByAdIds(
                    listOf(it.adId),
                )
            InboxAdWithImages(adData = it, images = images)
        }

    /**
     * Retrieves images for endless inbox ads, batched to avoid SQLite limits.
     *
     * @param adIds List of ad IDs to fetch images for.
     * @return List of [EndlessInboxAdImageEntity].
     */
    private suspend fun getEndlessImagesByAdIds(adIds: List<Long>): List<EndlessInboxAdImageEntity> {
        // Batched to stay below SQLite's limit of bound variables per query
        val batchedResult = arrayListOf<EndlessInboxAdImageEntity>()
        // For example, 2,000 ids run as three queries of 950, 950 and 100. An empty list runs no
        // query and returns empty.
        adIds.chunked(size = 950).forEach { chunk ->
            val images = endlessInboxAdImageDao.getAllByAdIds(chunk)
            batchedResult.addAll(images)
        }
        return batchedResult
    }

    /**
     * Retrieves images for inbox ads, batched to avoid SQLite limits.
     *
     * @param adIds List of ad IDs to fetch images for.
     * @return List of [InboxAdImageEntity].
     */
    suspend fun getImagesByAdIds(adIds: List<Long>): List<InboxAdImageEntity> {
        // Batched to stay below SQLite's limit of bound variables per query
        val batchedResult = arrayListOf<InboxAdImageEntity>()
        // Same split as for endless images: 950 ids per query, with results appended in chunk
        // order.
        adIds.chunked(size = 950).forEach { chunk ->
            val images = inboxAdImageDao.getAllByAdIds(chunk)
            batchedResult.addAll(images)
        }
        return batchedResult
    }

    /**
     * Checks if more endless ads need to be fetched for the current folder.
     *
     * Evaluates if there are any valid remaining ads and, if not, whether the
     * saved timeout has passed.
     *
     * @param accountUuid User's account ID.
     * @param folderName The target folder.
     * @param alreadyShownUuids List of ad UUIDs to exclude from the check.
     * @return True if no valid ads remain and the timeout has passed, false otherwise.
     */
    suspend fun shouldLoadMoreEndlessIba(
        accountUuid: String,
        folderName: String,
        alreadyShownUuids: List<String>,
    ): Boolean {
        return withContext(backgroundDispatcher) {
            // check if there are any remaining valid ads
            val remainingValidAds = endlessInboxAdDao.getAvailableAdsByFolderAndAccount(
                accountUuid = accountUuid,
                folderName = folderName,
                excludeUuids = alreadyShownUuids,
                currentTimeMillis = System.currentTimeMillis(),
            )

            // The timeout only matters once no valid ad remains. With ads left, this returns false
            // even if the deadline has passed.
            if (remainingValidAds.isEmpty()) {
                // check whether the saved timeout has passed
                val savedTimeOut =
                    adsPreferences.get().context.getSharedPreferences(
                        "$ENDLESS_IBA_PREFRENCE_NAME${accountUuid}_$folderName",
                        Context.MODE_PRIVATE,
                    )
                        .getLong(NATIVE_MESSAGE_ADS_UPDATE_TIME, 0L)
                // A folder with no saved deadline reads 0, so the first check passes. The
                // comparison is strict, so at exactly the saved time it is still false.
                System.currentTimeMillis() > savedTimeOut
            } else {
                false
            }
        }
    }

    /**
     * Saves the time after which new endless ads may be requested for the
     * given account and folder.
     *
     * @param accountUuid Endless iba account id
     * @param folderName Endless individual folder's name
     * @param timeoutInMillis Delay from now until new endless ads may be requested.
     */
    suspend fun setEndlessIbaTimeout(
        accountUuid: String,
        folderName: String,
        timeoutInMillis: Long,
    ) {
        withContext(backgroundDispatcher) {
            val endlessIBAPrefrence = adsPreferences.get()
            Timber.d(
                "saveEndlessIBATimeout: " +
                    "accountUuid = $accountUuid, folderName = $folderName, " +
                    "timeoutInMillis = $timeoutInMillis",
            )
            // There is one preference file per account and folder: account a1 and folder INBOX use
            // the prefix followed by a1_INBOX. shouldLoadMoreEndlessIba must build the same name
            // to read it.
            endlessIBAPrefrence.context.getSharedPreferences(
                "$ENDLESS_IBA_PREFRENCE_NAME${accountUuid}_$folderName",
                Context.MODE_PRIVATE,
            )
                .edit {
                    // This stores an absolute deadline, not the delay. At now = 1,000,000 with a
                    // timeout of 60,000, it saves 1,060,000.
                    putLong(NATIVE_MESSAGE_ADS_UPDATE_TIME, System.currentTimeMillis() + timeoutInMillis)
                }
        }
    }
}

/**
 * Both values name stored preference files and keys. Changing either makes previously saved
 * deadlines unreadable, so every folder reads 0 again.
 */
private const val ENDLESS_IBA_PREFRENCE_NAME = "EndlessIBAAdspRref"
private const val NATIVE_MESSAGE_ADS_UPDATE_TIME = "NativeMessageAdsUpdateTime"
