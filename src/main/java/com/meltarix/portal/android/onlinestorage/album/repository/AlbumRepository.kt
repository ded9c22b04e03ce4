/*
 * Publishes the selected account's photo albums as a StateFlow, built from the locally cached
 * resources first and then refreshed from the network through the account's RestFSClient. Account
 * changes restart the whole pipeline, and each mutating call (delete, cover update, removal) emits
 * on refreshTrigger afterwards so the albums are reloaded. All blocking work runs on the injected
 * dispatcher, and the derived StateFlows share one scope. Most failures are turned into Result
 * values, while no-internet errors are left out of crash reporting.
 */
package com.meltarix.portal.android.onlinestorage.album.repository

import android.content.ContentValues
import android.content.Context
import com.meltarix.portal.android.lib.string.StringHashUtils
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.album.repository.model.Album
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class AlbumRepository(
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    val context: Context,
    val resourceHelper: ResourceHelper,
    val dispatcher: CoroutineContext,
) {
    /**
     * SupervisorJob keeps one failing child from cancelling the scope shared by every stateIn flow
     * created here.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * With one extra buffer slot, tryEmit can queue a single pending refresh without suspending
     * while a collector is busy. Further triggers are rejected until that slot drains, and
     * triggers sent with no subscriber are simply dropped.
     */
    val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * flatMapLatest cancels the previous account's loading when the selected account changes.
     * onStart fires the first load without waiting for a trigger. transformLatest cancels an
     * in-flight load when a newer trigger arrives. The initial value is an empty list, and the
     * upstream only runs while someone collects.
     */
    val albums: StateFlow<List<Album>> = onlineStorageAccountManager.selectedAccountChangesFlow()
        .flatMapLatest { accountId ->
            refreshTrigger.onStart { emit(Unit) }
                .transformLatest {
                    // A null result (a failed load) emits nothing, so the last published list
                    // stays in place. The cached list is shown first, then replaced by the
                    // network-refreshed one.
                    loadLocalAlbums(accountId)?.let { emit(it) }
                    loadFreshAlbums(accountId)?.let { emit(it) }
                }
        }.stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Throws IllegalStateException when no account is selected. Inside catchingFinally this
     * becomes a failed Result, but in refreshAlbumChildren it reaches the caller.
     */
    private val selectedAccount: OnlineStorageAccount
        get() = onlineStorageAccountManager.selectedAccount
            ?: throw IllegalStateException("No account selected")

    /**
     * Each call creates a new StateFlow in the shared scope. Seeding it from the current albums
     * value avoids an initial null when the album is already loaded. The value is null whenever no
     * album with this id is in the list.
     */
    fun album(resourceId: String): StateFlow<Album?> {
        val initialValue = albums.value.firstOrNull { it.id == resourceId }
        return albums.mapLatest { albums -> albums.firstOrNull { it.id == resourceId } }
            .stateIn(scope, SharingStarted.WhileSubscribed(), initialValue)
    }

    suspend fun albumChildren(albumId: String): List<Resource> =
        withContext(dispatcher) {
            // error() throws here, outside any catching, so a missing selection propagates to the
            // caller.
            val accountId =
                onlineStorageAccountManager.selectedAccountId ?: error("No account selected")
            return@withContext resourceHelper.getChildrenResources(
                accountId,
                albumId,
                "creationMillis DESC",
            )
        }

    suspend fun deleteAlbum(albumId: String): Result<Unit> =
        withContext(dispatcher) {
            // The refresh is triggered whether the delete succeeds or fails, and the Result is
            // returned unchanged to the caller.
            catchingFinally { selectedAccount.restFsClient.performDeleteResourcePermanently(albumId) }
                .onFailureExceptNoInternet { throwable ->
                    CrashInfo.submitHandledCrash("Error while deleting album $albumId", throwable)
                }
                .also { refreshTrigger.tryEmit(Unit) }
        }

    /**
     * Works in two passes: first collect the resourceURI of every virtual-container row, newest
     * first, then resolve each one through resourceHelper. Ids whose lookup returns null are
     * skipped, and a null cursor yields an empty list. This runs blocking on the calling thread,
     * so callers here wrap it in the dispatcher.
     */
    fun getAlbumsFromLocalDb(accountId: AccountId): ArrayList<Resource> {
        val albumIds = ArrayList<String>()
        val projection = arrayOf("resourceURI")
        val selection = "resourceType = ?"
        val selectionArgs = arrayOf(ResourceType.VIRTUALCONTAINER.value)
        context.contentResolver.query(
            Contract.getBaseResourceUri(accountId),
            projection,
            selection,
            selectionArgs,
            "creationMillis DESC",
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getString(0)
                if (id != null) {
                    albumIds.add(id)
                }
            }
        }
        val albums = ArrayList<Resource>()
        for (albumId in albumIds) {
            val album = resourceHelper.getResourceById(accountId, albumId)
            if (album != null) {
                albums.add(album)
            }
        }
        return albums
    }

    /**
     * Returns null instead of failing. A missing account, a query error or a child lookup error is
     * reported and yields null, while coroutine cancellation is rethrown by catchingFinally.
     */
    private suspend fun loadLocalAlbums(accountId: AccountId): List<Album>? =
        withContext(dispatcher) {
            return@withContext catchingFinally {
                val account = checkNotNull(onlineStorageAccountManager.getAccount(accountId)) {
                    "Account not found: $accountId"
                }

                getAlbumsFromLocalDb(account.accountId).map {
                    it.toAlbum(
                        resourceHelper.getChildrenResources(
                            account.accountId,
                            it.resourceId,
                            "creationMillis DESC",
                        ).toPersistentList(),
                    )
                }
            }.onFailure { throwable ->
                CrashInfo.submitHandledCrash(
                    "Error while loading local photo albums",
                    throwable,
                )
            }.getOrNull()
        }

    private suspend fun loadFreshAlbums(accountId: AccountId): List<Album>? =
        withContext(dispatcher) {
            // An unknown account ends the network step quietly, so the flow keeps whatever the
            // local load emitted.
            val account = onlineStorageAccountManager.getAccount(accountId) ?: return@withContext null
            return@withContext runCatching {
                // The returned list is not used: the albums are read back from the local DB in the
                // next step.
                account.restFsClient.performGetAlbums()
            }.mapCatching {
                getAlbumsFromLocalDb(accountId)
            }.mapCatching {
                // Each album is handled on its own. A failed content fetch is only logged and
                // skips the cover step, so one bad album does not stop the rest.
                it.forEach { album ->
                    runCatching {
                        account.restFsClient.performGetAlbumContents(album.resourceId)
                    }.onFailure {
                        Timber.e(it, "Failed to refresh album ${album.resourceId}")
                    }.fold(onSuccess = {
                        runCatching {
                            // Only albums without a display thumbnail get a cover, taken from
                            // their newest child (the first entry in creationMillis DESC order).
                            // For example, an album with children created at 300, 200 and 100 gets
                            // the 300 child.
                            if (album.displayThumbnailUri == null) {
                                resourceHelper.getChildrenResources(
                                    accountId,
                                    album.resourceId,
                                    "creationMillis DESC",
                                ).firstOrNull()?.let { thumbnail ->
                                    performCoverPhotoUpdate(
                                        account.restFsClient,
                                        album.resourceId,
                                        thumbnail,
                                        accountId,
                                    )
                                }
                            }
                        }.onFailure {
                            Timber.e(it, "Failed to update cover photo for album ${album.resourceId}")
                        }
                    }, onFailure = {
                    })
                }
            }.onFailure {
                // If the album list itself or the local re-read failed, null is returned and no
                // reload happens. Otherwise the albums are rebuilt from the local DB through
                // loadLocalAlbums.
                Timber.e(it, "Failed to update albums from network")
            }.getOrNull()?.let { loadLocalAlbums(accountId) }
        }

    suspend fun doesAlbumExist(albumId: String): Boolean =
        withContext(dispatcher) {
            // Checks locally first: a cached resource with a non-null albumType counts as an album
            // without any network call. Otherwise it asks the server, and any failure there gives
            // false.
            val account = onlineStorageAccountManager.selectedAccount ?: return@withContext false
            val resource = resourceHelper.getResourceById(account.accountId, albumId)
            if (resource?.albumType != null) {
                return@withContext true
            }

            return@withContext catchingFinally {
                account.restFsClient.performGetAlbums()
                    .any {
                        it.info.resourceUri?.let {
                            // Server entries carry a resource URI, so each one is converted to a
                            // resource id before it is compared with albumId.
                            ToResourceConverter.convertResourceUriToResourceId(it)
                        } == albumId
                    }
            }.getOrElse { false }
        }

    /**
     * Unlike the other mutations, this neither wraps errors nor emits refreshTrigger, so
     * exceptions and a missing selection reach the caller.
     */
    suspend fun refreshAlbumChildren(albumId: String) {
        withContext(dispatcher) {
            val account = selectedAccount
            account.restFsClient.performGetAlbumContents(albumId)
        }
    }

    fun performCoverPhotoUpdate(
        restFsClient: RestFSClient,
        albumId: String,
        coverPhotoResource: Resource,
        accountId: AccountId,
    ) {
        // The remote update runs first. If it throws, the local row is left untouched.
        restFsClient.performCoverPhotoAlbumUpdate(albumId, coverPhotoResource.resourceId)

        // The local display thumbnail is written only when the cover resource has a thumbnailUri.
        // The row is matched on resourceURI, the same column getAlbumsFromLocalDb reads as the
        // album id.
        coverPhotoResource.thumbnailUri?.let { thumbnailUri ->
            val cv = ContentValues(1).apply {
                put("displayThumbnailURI", thumbnailUri)
            }
            context.contentResolver.update(
                Contract.getBaseResourceUri(accountId),
                cv,
                "resourceURI = ?",
                arrayOf(albumId),
            )
        }
    }

    suspend fun updateCoverPhoto(
        coverPhotoResource: Resource,
        albumId: String,
    ): Result<Unit> =
        withContext(dispatcher) {
            // Getting selectedAccount inside the block turns a missing selection into a failed
            // Result instead of an exception.
            catchingFinally {
                val account = selectedAccount

                performCoverPhotoUpdate(
                    account.restFsClient,
                    albumId,
                    coverPhotoResource,
                    account.accountId,
                )
            }
                .onFailureExceptNoInternet { throwable ->
                    CrashInfo.submitHandledCrash(
                        "Error while updating cover photo for album $albumId",
                        throwable,
                    )
                }
                .also { refreshTrigger.tryEmit(Unit) }
        }

    suspend fun removeResourcesFromAlbum(
        albumId: String,
        resourceIds: List<String>,
    ): Result<Unit> =
        withContext(dispatcher) {
            // Failures other than no-internet are reported, and the refresh is triggered on
            // success and on failure alike.
            catchingFinally {
                selectedAccount.restFsClient.performRemoveResourcesFromVirtualContainer(
                    albumId,
                    resourceIds,
                )
            }
                .onFailureExceptNoInternet { throwable ->
                    CrashInfo.submitHandledCrash(
                        "Error while removing resources from album $albumId",
                        throwable,
                    )
                }
                .also { refreshTrigger.tryEmit(Unit) }
        }

    // Like runCatching, but lets coroutine cancellation (except timeouts) propagate.
    private inline fun <T> catchingFinally(block: () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: TimeoutCancellationException) {
            // This catch must come before the CancellationException one, because
            // TimeoutCancellationException is a subclass of it and would otherwise be rethrown.
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    /**
     * Only decides whether the action runs. The same Result is returned, so callers still see
     * no-internet failures.
     */
    private inline fun <T> Result<T>.onFailureExceptNoInternet(action: (Throwable) -> Unit): Result<T> {
        val throwable = exceptionOrNull()
        if (throwable != null && !throwable.isNoInternetError()) {
            action(throwable)
        }
        return this
    }

    companion object {
        /**
         * True only for a SmartDriveException whose type is GENERAL_NETWORK_CONNECTION_ERROR.
         * Every other throwable, including other SmartDriveException types, is false.
         */
        fun Throwable.isNoInternetError(): Boolean {
            return this is SmartDriveException &&
                    type == ErrorType.GENERAL_NETWORK_CONNECTION_ERROR
        }

        fun Resource.toAlbum(children: PersistentList<Resource>): Album {
            // Cover is the scaled album thumbnail, falling back to the first child's thumbnail
            val coverUrl = displayThumbnailUri
                ?.let { uri ->
                    if (StringUtils.isEmpty(uri)) {
                        // An empty URI gives null here, so the elvis below falls back to the first
                        // child's thumbnail.
                        null
                    } else {
                        "$uri&cmd=scale&width=360&height=360#" + StringHashUtils.md5("360" + "360" + eTag)
                    }
                }
                ?: children.firstOrNull()?.let { ThumbnailUtils.buildThumbnailUrl(it, 360, 360) }
            // The item count is the number of children passed in. With uri "u?id=1" and eTag "e",
            // the cover becomes "u?id=1&cmd=scale&width=360&height=360#" followed by
            // md5("360360e"), so the URL changes whenever eTag does.
            return Album(resourceId, name, albumType, coverUrl, children.size, albumExpirationMillis)
        }
    }
}
