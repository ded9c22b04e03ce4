/*
 * Implements EndlessIbaApi by running each call on backgroundDispatcher through withContext and
 * handing it to the downloader, to the repository and DAO the downloader exposes, or to the remote
 * config repository. Downloads, position checks and deleted-position tracking go through the
 * downloader. Single-ad lookups, delete marks and expiry cleanup reach the DAO directly. The
 * feature flag comes from per-account remote config. FolderType is turned into a folder name with
 * toAdFolderName wherever the repository or DAO takes one.
 */
package com.meltarix.portal.android.mail.advertising.domain.usecase.inboxad

import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.EndlessIbaDownloader
import com.meltarix.portal.android.mail.advertising.domain.constants.toAdFolderName
import com.meltarix.portal.android.mail.advertising.domain.port.inboxad.EndlessIbaApi
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EndlessIbaUseCase(
    val endlessIbaDownloader: EndlessIbaDownloader,
    val backgroundDispatcher: CoroutineDispatcher,
    val remoteConfigsRepository: RemoteConfigsRepository
) : EndlessIbaApi {

    override suspend fun downloadEndlessIba(
        accountUuid: String,
        folderType: FolderType,
        alreadyShownUuids: List<String>
    ) = withContext(backgroundDispatcher) {
        endlessIbaDownloader.download(accountUuid, folderType, alreadyShownUuids)
    }

    /**
     * Returns the DAO result for this uuid as it is, with no mapping here.
     */
    override suspend fun getEndlessItem(uuid: String) =
        withContext(backgroundDispatcher) {
            endlessIbaDownloader.inboxAdsRepository.endlessInboxAdDao.getEndlessInboxAdByUuid(uuid)
        }

    /**
     * The explicit Unit type drops whatever the DAO call returns, so callers get nothing back.
     */
    override suspend fun markEndlessAdAsDeletedByUuid(uuid: String): Unit = withContext(backgroundDispatcher) {
        endlessIbaDownloader.inboxAdsRepository.endlessInboxAdDao.markEndlessIbaAsDeletedByUuid(uuid)
    }

    override suspend fun getCachedEndlessIbaItem(
        accountUuid: String,
        folderType: FolderType,
        alreadyShownUuids: List<String>
    ) = withContext(backgroundDispatcher) {
        // Reads only what is already stored and skips the uuids already shown; nothing is
        // downloaded here.
        endlessIbaDownloader.inboxAdsRepository.getEndlessIba(
            accountUuid,
            folderType.toAdFolderName(),
            alreadyShownUuids
        )
    }

    override suspend fun shouldAdDisplayAtPosition(
        accountUuid: String,
        folderType: FolderType,
        position: Int
    ) = withContext(backgroundDispatcher) {
        endlessIbaDownloader.shouldAdDisplayAtPosition(accountUuid, folderType, position)
    }

    override suspend fun isEndlessIbaFeatureEnabled(accountUuid: String) =
        withContext(backgroundDispatcher) {
            // Config is fetched again for this account on every call, since nothing is cached in
            // this class.
            remoteConfigsRepository.getUserConfig(
                accountUuid,
                AdvertisingIdentityConfig::class
            ).isEndlessIbaEnabled
        }

    override suspend fun addDeletedPositionForEndlessAd(accountUuid: String, folderType: FolderType, position: Int) =
        withContext(backgroundDispatcher) {
            endlessIbaDownloader.addDeletedEndlessIbaPosition(accountUuid, folderType, position)
        }

    // Removes the ads of this account and folder that have expired by now
    override suspend fun cleanUpEndlessAdsByAccountAndFolder(accountUuid: String, folderType: FolderType): Unit =
        withContext(backgroundDispatcher) {
            val inboxAdsRepository = endlessIbaDownloader.inboxAdsRepository
            // The current wall-clock time in milliseconds is the cutoff that decides expiry.
            inboxAdsRepository.endlessInboxAdDao.deleteExpiredEndlessAdsByAccountUuidAndFolder(
                accountUuid,
                folderType.toAdFolderName(),
                System.currentTimeMillis()
            )
        }

    /**
     * Unlike the per-folder cleanup, this one has no account or folder filter and goes through the
     * downloader.
     */
    override suspend fun cleanUpAllEndlessAds() = withContext(backgroundDispatcher) {
        endlessIbaDownloader.cleanUpAllEndlessAds()
    }
}
