/*
 * Gathers the share operations for the currently selected online-storage account: creating,
 * fetching, updating and removing shares through the account's REST client, syncing shares, and
 * building the sectioned share list from the local content provider. The suspend methods run their
 * network call on ioDispatcher and report failures as kotlin.Result, while ordinary cancellation
 * still propagates. The Rx helpers delegate to Callable classes, which read resourceHelper and
 * onlineStorageAccountManager back from this repository. Each operation uses whichever account is
 * selected at the moment it runs.
 */
package com.meltarix.portal.android.onlinestorage.shares

import android.content.ContentResolver
import android.content.Context

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.restfsrepository.model.AccountUnavailableException
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem

import io.reactivex.Single

import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

class SharesRepository(
        val resourceHelper: ResourceHelper,
        val onlineStorageAccountManager: OnlineStorageAccountManager,
        context: Context,
        val repositoryHelper: RepositoryHelper,
        val ioDispatcher: CoroutineContext
) {

    /**
     * Taken from the Context once, at construction; the share list queries go through it.
     */
    val contentResolver: ContentResolver = context.contentResolver

    /**
     * Runs on the caller's thread. A null response becomes an IOException error and network
     * SmartDrive failures become errors. Other SmartDrive failures are rethrown, and a missing
     * account throws from the !!.
     */
    @Throws(SmartDriveException::class)
    @Deprecated("")
    fun createShare(resource: Resource): Result<ShareDetail, Exception> {
        return try {
            val onlineStorageAccount = onlineStorageAccountManager.selectedAccount!!
            val detail = onlineStorageAccount.restFsClient
                    .performCreateShare(resource.resourceId, resource.parentResourceId, resource.name)

            if (detail != null) {
                Result.Success(detail)
            } else {
                Result.Error(IOException("Unexpected empty response"))
            }
        } catch (ex: SmartDriveException) {
            if (ex.type.isNetworkException()) {
                Result.Error(ex)
            } else {
                throw ex
            }
        }
    }

    /**
     * Creates a share on ioDispatcher and returns its details. No selected account, an empty
     * response or any other exception becomes a failure rather than a throw.
     */
    suspend fun createSharedResource(
        parentResourceId: String,
        resourceId: String,
        name: String
    ): kotlin.Result<ShareDetail> {
        // Timeouts become failures, other cancellations propagate
        return try {
            // CoroutineName only labels the coroutine; ioDispatcher decides where the network call
            // runs.
            val detail = withContext(CoroutineName("createShare") + ioDispatcher) {
                val onlineStorageAccount = onlineStorageAccountManager.selectedAccount
                        ?: throw AccountUnavailableException(null, null)
                onlineStorageAccount.restFsClient
                        .performCreateShare(resourceId, parentResourceId, name)
                        ?: throw IOException("Unexpected empty response")
            }
            kotlin.Result.success(detail)
        } catch (ex: TimeoutCancellationException) {
            // TimeoutCancellationException is itself a CancellationException, so this clause must
            // stay before the rethrowing one, or timeouts would propagate instead of becoming
            // failures.
            kotlin.Result.failure(ex)
        } catch (ex: CancellationException) {
            // Rethrowing keeps cancellation working; without this clause the Throwable catch would
            // swallow it and the cancelled caller would carry on.
            throw ex
        } catch (ex: Throwable) {
            kotlin.Result.failure(ex)
        }
    }

    /**
     * A missing account throws from the !!, and the Throwable clause turns that into a failure. A
     * null detail from the server is returned as success(null), so callers must check for null.
     */
    @Throws(SmartDriveException::class)
    suspend fun fetchShareDetail(resourceId: String): kotlin.Result<ShareDetail?> {
        return try {
            val detail = withContext(ioDispatcher) {
                val onlineStorageAccount = onlineStorageAccountManager.selectedAccount!!
                onlineStorageAccount.restFsClient
                        .performGetShare(resourceId)
            }
            kotlin.Result.success(detail)
        } catch (ex: TimeoutCancellationException) {
            kotlin.Result.failure(ex)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            kotlin.Result.failure(ex)
        }
    }

    /**
     * Reads the resource from the database, syncing it from the server on a miss.
     */
    fun getResourceForId(resourceId: String, parentResourceId: String): Single<Resource> =
        Single.fromCallable(ResourceLookupCallable(this, resourceId, parentResourceId))

    /**
     * Syncs the shares of the selected account from the server into the database.
     */
    fun getSharesModelFromServer(): Single<ShareSyncedEvent> = Single.fromCallable(SyncSharesCallable(this))

    /**
     * Runs synchronously on the caller's thread. It returns a Section header followed by its
     * sorted resources, active shares first and then expired ones. A group with no rows gets no
     * header, so an empty database yields an empty list.
     */
    fun getSharesWithSectionFromDb(): ArrayList<InternalShareListItem> {
        val results = ArrayList<InternalShareListItem>()

        // Both groups use the selected account's base share URI, suffixed with active or expired.
        val activeUri = Contract.getBaseResourceShareUri(onlineStorageAccountManager.selectedAccountId)
                .buildUpon().appendEncodedPath("active").build()
        // No projection and no selection arguments are given, and the sort order is null; ordering
        // is applied in memory below.
        val projections = arrayOf<String>()
        val args = arrayOf<String>()
        val active = ResourceHelper.cursorToResourceList(contentResolver.query(activeUri, projections, null, args, null))
        val expiredUri = Contract.getBaseResourceShareUri(onlineStorageAccountManager.selectedAccountId)
                .buildUpon().appendEncodedPath("expired").build()
        val expired = ResourceHelper.cursorToResourceList(contentResolver.query(expiredUri, projections, null, args, null))

        // Sorts by resourceType descending, then by name lowercased with Locale.US, then by
        // earliest expiration. Example: same-type resources named beta and Alpha order as Alpha,
        // beta, and equal names fall back to expiration millis ascending.
        val resourceComparator = compareByDescending<InternalShareListItem.Resource> { it.resource.resourceType }
                .thenBy { it.resource.name.lowercase(Locale.US) }
                .thenBy { it.resource.shareExpirationDateMillis }

        if (active.isNotEmpty()) {
            results.add(InternalShareListItem.Section(SharesType.ACTIVE))
            results.addAll(active.map { InternalShareListItem.Resource(it) }.sortedWith(resourceComparator))
        }

        if (expired.isNotEmpty()) {
            results.add(InternalShareListItem.Section(SharesType.EXPIRED))
            results.addAll(expired.map { InternalShareListItem.Resource(it) }.sortedWith(resourceComparator))
        }
        return results
    }

    /**
     * Deletes the share on ioDispatcher; success carries no data, and no selected account or any
     * server error becomes a failure.
     */
    suspend fun stopSharingResource(resourceId: String, parentResourceId: String): kotlin.Result<Unit> {
        return try {
            withContext(CoroutineName("stopSharing") + ioDispatcher) {
                val onlineStorageAccount = onlineStorageAccountManager.selectedAccount
                        ?: throw AccountUnavailableException(null, null)
                onlineStorageAccount.restFsClient
                        .performDeleteShare(resourceId, parentResourceId)
            }
            kotlin.Result.success(Unit)
        } catch (ex: TimeoutCancellationException) {
            kotlin.Result.failure(ex)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            kotlin.Result.failure(ex)
        }
    }

    /**
     * Sends the whole ShareDetail as the update, with the same error mapping as
     * stopSharingResource.
     */
    suspend fun updateSharedResource(detail: ShareDetail): kotlin.Result<Unit> {
        return try {
            withContext(CoroutineName("updateShare") + ioDispatcher) {
                val onlineStorageAccount = onlineStorageAccountManager.selectedAccount
                        ?: throw AccountUnavailableException(null, null)
                onlineStorageAccount.restFsClient
                        .performUpdateShare(detail)
            }
            kotlin.Result.success(Unit)
        } catch (ex: TimeoutCancellationException) {
            kotlin.Result.failure(ex)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            kotlin.Result.failure(ex)
        }
    }
}
