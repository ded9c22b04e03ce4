/*
 * Reads and changes the storage resources of an account by combining a local content-provider
 * cache with the account's REST file system client. The account comes either from the caller or
 * from the manager's selected account; when none is selected, some methods throw
 * IllegalStateException, others return Result.Error, and several fail on a `!!`. Reads check the
 * cache first and fall back to a server sync followed by a second cache read. Suspend variants
 * move their work onto ioDispatcher, while the Single and Maybe variants defer the same calls
 * until subscription.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.restfsrepository.model.AccountUnavailableException
import com.meltarix.portal.android.onlinestorage.restfsrepository.model.DirectoryCreationException
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.MediaTypeLight
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.CoroutineContext

/**
 * Every suspend method runs its body inside withContext(ioDispatcher), but the plain methods run
 * on the caller's thread and may query the content resolver or the network there.
 */
class ResourceRepository(
        internal val onlineStorageAccountManager: OnlineStorageAccountManager,
        internal val context: Context,
        private val resourceHelper: ResourceHelper,
        internal val ioDispatcher: CoroutineContext
) {

    /**
     * Checks if directory exists.
     * @param accountId null to use active account id
     */
    fun directoryExists(accountId: AccountId?, parentResourceId: String, folderName: String): Boolean {
        // A null accountId falls back to the selected account, and throws if no account is
        // selected either.
        val accId = if (accountId == null) {
            onlineStorageAccountManager.selectedAccount?.accountId ?: throw IllegalStateException("Account unavailable")
        } else
            accountId
        return ResourceHelper.hasNameConflicts(context.contentResolver, parentResourceId, folderName, accId)
    }

    /**
     * With useCACHE false the cache is skipped and the resource is synced from the API, which then
     * reads it back from the cache.
     */
    fun getResource(accountId: AccountId, resourceId: String, useCACHE: Boolean): Result<Resource, Exception> {
        // A cached resource without a parent is treated as missing
        val resource = if (useCACHE) {
            resourceHelper.getResourceById(accountId, resourceId).takeIf { resource -> !StringUtils.isEmpty(resource?.parentResourceId) }
        } else {
            null
        }

        // Both a cache miss and a cached resource with an empty parent id lead to the API path.
        return if (resource != null) Result.Success(resource) else getResourceResultFromApi(accountId, resourceId)
    }

    /**
     * @param mediaTypeLights The object represents a mimeType and is used for queries.
     */
    suspend fun getResourceCountByMimeType(vararg mediaTypeLights: MediaTypeLight): kotlin.Result<Int> = withContext(ioDispatcher) {
        runCatching {
            val account = onlineStorageAccountManager.selectedAccount ?: throw IllegalStateException("Account unavailable")

            val keys = mediaTypeLights.map { it.mimeType.replace('*', '%') }.toTypedArray()
            // Each key adds one placeholder, so two types give "mimetype LIKE ? OR mimetype LIKE
            // ?". With no arguments the selection is null and every resource of the account is
            // counted.
            val selection = if (keys.isEmpty()) null else keys.joinToString(" OR ") { "mimetype LIKE ?" }
            val selectionArgs = if (keys.isEmpty()) null else keys

            // The result is the cursor's row count, and `use` closes the cursor. A null cursor
            // becomes an IOException, which runCatching returns as a failure rather than throwing.
            context.contentResolver.query(
                    Contract.getBaseResourceUri(account.accountId),
                    arrayOf("resourceURI"),
                    selection,
                    selectionArgs,
                    null)?.use { it.count } ?: throw IOException("Couldn't query resources")
        }
    }

    /**
     * Syncs the resource from the server and then reads it from the cache. A sync that succeeds
     * but leaves no cached entry yields Result.Error(IOException).
     */
    fun getResourceResultFromApi(accountId: AccountId, resourceId: String): Result<Resource, Exception> {
        try {
            val account = onlineStorageAccountManager.getAccount(accountId)
                    ?: throw IllegalArgumentException("The account was not found to handle the resource sync")
            // The sync fills the local cache, which is why the resource is read back through
            // resourceHelper right after.
            account.restFsClient.performResourceSync(null, resourceId, null)
            return resourceHelper.getResourceById(accountId, resourceId)?.let { Result.Success(it) }
                    ?: Result.Error(IOException("Couldn't get resource after sync"))
        } catch (e: SmartDriveException) {
            // Only network-type SmartDriveExceptions become Result.Error. Other
            // SmartDriveExceptions are rethrown, and other exceptions, such as the missing-account
            // IllegalArgumentException, are not caught.
            if (e.type.isNetworkException()) {
                return Result.Error(e)
            } else {
                throw e
            }
        }

    }

    fun moveToTrash(resources: Iterable<ResourceBasic>) {
        val account = onlineStorageAccountManager.selectedAccount
        if (account != null) {
            // The parent id comes only from the first resource, so callers are expected to pass
            // siblings. An empty iterable sends a null parent and an empty id array.
            account.restFsClient.performMoveToTrash(resources.firstOrNull()?.parentResourceId, resources.map { it.resourceId }.toTypedArray())
        } else {
            throw IllegalStateException("Account unavailable")
        }
    }

    /**
     * Move to trash an [Iterable] of [ResourceBasic] in background.
     * */
    suspend fun moveToTrashWithIoContext(resources: Iterable<ResourceBasic>) = withContext(ioDispatcher) {
        moveToTrash(resources)
    }

    fun rename(resource: Resource, newName: String) {
        val resourceUri = resource.resourceId
        val parentResourceUri = resource.parentResourceId
        val account = onlineStorageAccountManager.selectedAccount
        if (account != null) {

            // Kept outside the try so the finally block can close whatever cursor the query
            // returned.
            var cursor: Cursor? = null
            // A single match is only a conflict if it is not the renamed resource itself
            val hasConflict = try {
                val conflicts = ResourceHelper.queryConflictedItems(context.contentResolver, parentResourceUri, account.accountId, newName)
                cursor = conflicts
                // Example: renaming to the same name finds one row whose resourceURI equals
                // resourceUri, so there is no conflict. Two matching rows, or one row belonging to
                // a different resource, is a conflict.
                if (conflicts.count == 1 && conflicts.moveToFirst()) {
                    !TextUtils.equals(conflicts.getString(conflicts.getColumnIndex("resourceURI")), resourceUri)
                } else {
                    conflicts.count > 0
                }
            } finally {
                // Runs even when the query or cursor access throws, so the cursor is not leaked.
                Io.closeQuietly(cursor)
            }
            if (hasConflict) {
                // A conflict is raised before any request is sent, so performRename is reached
                // only for free names.
                throw SmartDriveException(ErrorType.GENERAL_FILE_NAME_CONFLICT)
            }
            account.restFsClient.performRename(resourceUri, parentResourceUri, newName)
        } else {
            throw IllegalStateException("Account unavailable")
        }
    }

    fun getResourceSingle(resourceId: String): Single<Result<Resource, Exception>> = Single.fromCallable {
        // The `!!` throws inside the callable when no account is selected, and Single.fromCallable
        // delivers that as onError.
        getResource(onlineStorageAccountManager.selectedAccountId!!, resourceId, true)
    }

    /**
     * Emits the cached resource of the selected account, or completes if there is none.
     */
    fun getCachedResourceMaybe(resourceId: String): Maybe<Result<Resource, Exception>> = Maybe.create { emitter ->
        resourceHelper.getResourceById(onlineStorageAccountManager.selectedAccountId!!, resourceId)
                .takeIf { resource -> !StringUtils.isEmpty(resource?.parentResourceId) }?.let {
                    // Applies the same empty-parent rule as getResource, so a parentless cached
                    // resource completes the Maybe instead of emitting.
                    emitter.onSuccess(Result.Success(it))
                } ?: emitter.onComplete()
    }

    fun getResourceFromApiSingle(resourceId: String): Single<Result<Resource, Exception>> = Single.fromCallable {
        // Skips the cache completely, unlike getResourceSingle.
        getResourceResultFromApi(onlineStorageAccountManager.selectedAccountId!!, resourceId)
    }

    /**
     * Tries to create the new directory on the selected account.
     *
     * @return boolean if the directory has been created or not.
     */
    suspend fun createDirectory(parentResourceId: String, folderName: String): Boolean = withContext(ioDispatcher) {
        val account = onlineStorageAccountManager.selectedAccount ?: throw IllegalStateException("Account unavailable")
        // Passing the account id explicitly means the check and the creation use the same account.
        if (!directoryExists(account.accountId, parentResourceId, folderName)) {
            // The result is true once createContainer returns, and false only when the name
            // already exists.
            account.restFsClient.createContainer(parentResourceId, folderName, false)
            true
        } else {
            false
        }
    }

    suspend fun createMomentsDirectory(parentResourceId: String, folderName: String): Result<String, Exception> = withContext(ioDispatcher) {
        // Unlike createDirectory, a missing account is returned as a Result.Error instead of being
        // thrown.
        val account = onlineStorageAccountManager.selectedAccount ?: return@withContext Result.Error(AccountUnavailableException())
        if (!directoryExists(account.accountId, parentResourceId, folderName)) {
            // A null id from createMomentsContainer becomes DirectoryCreationException, the same
            // error as an existing name, so callers cannot tell the two cases apart.
            account.restFsClient
                    .createMomentsContainer(parentResourceId, folderName)
                    ?.let { Result.Success(it) }
                    ?: Result.Error(DirectoryCreationException())
        } else {
            Result.Error(DirectoryCreationException())
        }
    }

    suspend fun deleteFromTrash(resources: Iterable<ResourceBasic>) = withContext(ioDispatcher) {
        val restFsClient = onlineStorageAccountManager.selectedAccount?.restFsClient
                ?: throw IllegalStateException("Account unavailable")
        // Deletes one request per resource in order; an exception stops the loop and leaves later
        // resources untouched.
        for (basicResource in resources) {
            restFsClient.performDeleteFromTrash(basicResource.resourceId)
        }
    }

    /**
     * Returns true or throws; it never returns false.
     */
    suspend fun emptyTrash(): Boolean = withContext(ioDispatcher) {
        onlineStorageAccountManager.selectedAccount?.restFsClient?.let {
            it.performEmptyTrash()
            true
        } ?: throw IllegalStateException("Account unavailable")
    }

    suspend fun getNonCachedResourceWithIoContext(accountId: AccountId, resourceId: String): Result<Resource, Exception> = withContext(ioDispatcher) {
        getResource(accountId, resourceId, false)
    }

    /**
     * Loads the resource of the selected account.
     */
    suspend fun getResource(resourceId: String): Result<Resource, Exception> = withContext(ioDispatcher) {
        // A missing selected account is returned as AccountUnavailableException instead of thrown,
        // and this overload always bypasses the cache.
        val accountId = onlineStorageAccountManager.selectedAccountId
                ?: return@withContext Result.Error(AccountUnavailableException())
        getResource(accountId, resourceId, false)
    }

    /**
     * Deletes the resource if it is already in the trash, otherwise moves it to the trash.
     */
    suspend fun moveToTrashOrDelete(resource: ResourceBasic) = withContext(ioDispatcher) {
        // A resource whose parent is the trash alias is already in the trash.
        val isTrash = SmartDriveCommunicator.aliases.trash == resource.parentResourceId
        if (isTrash) {
            // The `!!` throws a NullPointerException when no account is selected.
            onlineStorageAccountManager.selectedAccount!!.restFsClient.performDeleteFromTrash((resource.resourceId))
        } else {
            onlineStorageAccountManager.selectedAccount!!.restFsClient.performMoveToTrash(resource.parentResourceId, arrayOf(resource.resourceId))
        }
    }

    /**
     * Returns Unit after the performer has run synchronously, or null when there is no selected
     * account or its restFsClient is null.
     */
    suspend fun performTargetOperation(performer: GenericTargetOperationPerformer, conflictResolution: Int): Unit? = withContext(ioDispatcher) {
        val account = onlineStorageAccountManager.selectedAccount
        if (account != null) {
            val restFsClient = account.restFsClient
            if (restFsClient != null) {
                performer.performTargetOperationSynchronous(restFsClient, conflictResolution)
                return@withContext Unit
            }
        }
        null
    }
}
