/*
 * Looks up cloud resources for the documents provider, preferring the local database and falling
 * back to a server sync through the account's REST file-system client. getResourceFromDb is the
 * shared filter: outside the root alias, rows lacking a parent id count as absent. getResource
 * blocks on the caller's thread and maps network SmartDrive failures to Result.Error.
 * syncDirectoryContents suspends, running the container sync on the injected IO dispatcher and
 * comparing eTags read before and after it.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.Context
import android.net.Uri

import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result

import java.io.IOException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import timber.log.Timber

class ResourcesRepository(
        val context: Context,
        val onlineStorageAccountManager: OnlineStorageAccountManager,
        val resourceHelper: ResourceHelper,
        val mainScope: CoroutineScope,
        val ioDispatcher: CoroutineContext) {

    /**
     * On a miss it syncs just this resource and re-reads it directly through resourceHelper,
     * bypassing the parent-id filter, so a row without a parent id can still be returned after the
     * sync.
     */
    fun getResource(accountIdString: String, resourceId: String): Result<Resource, Exception> {
        val resource = getResourceFromDb(accountIdString, resourceId)

        if (resource != null) {
            return Result.Success(resource)
        }

        try {
            val accountId = AccountId(accountIdString)
            val account = onlineStorageAccountManager.getAccount(accountId)
            if (account == null) {
                // Not a SmartDriveException, so it escapes the catch below and reaches the caller.
                throw IllegalArgumentException("The account was not found to handle the resource sync")
            }
            account.restFsClient.performResourceSync(null, resourceId, null)
            val nextResource = resourceHelper.getResourceById(accountId, resourceId)
            return if (nextResource != null) {
                Result.Success(nextResource)
            } else Result.Error(IOException("Couldn't get resource after sync"))
        } catch (e: SmartDriveException) {
            // Only network-type failures become Result.Error; any other SmartDrive error is
            // rethrown unchanged.
            if (e.type.isNetworkException()) {
                return Result.Error(e)
            }
            throw e
        }

    }

    fun getResourceFromDb(accountIdString: String, resourceId: String): Resource? {
        val resource = resourceHelper.getResourceById(AccountId(accountIdString), resourceId)
        // The root alias passes even with no parent id; any other resource whose parent id is
        // empty yields null, which getResource treats as uncached.
        return if (SmartDriveCommunicator.aliases.root == resourceId || !StringUtils.isEmpty(resource?.parentResourceId)) {
            resource
        } else null
    }

    /**
     * Observers of the uri are notified only when the directory's eTag changed. All exceptions except
     * cancellation end here: IO and SmartDrive errors are logged, anything else is reported as a
     * handled crash.
     */
    suspend fun syncDirectoryContents(accountIdString: String, resourceId: String, account: OnlineStorageAccount, uri: Uri) {
        try {
            // If the directory is unknown both before and after the sync, both eTags are null,
            // compare equal, and no notification is sent.
            val oldETag = getResourceFromDb(accountIdString, resourceId)?.eTag
            withContext(ioDispatcher) {
                account.restFsClient.performContainerSync(resourceId, "")
            }
            val newETag = getResourceFromDb(accountIdString, resourceId)?.eTag
            if (newETag != oldETag) {
                context.contentResolver.notifyChange(uri, null)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of being swallowed by
            // the generic handler below.
            throw e
        } catch (e: Exception) {
            // Network-style failures are expected and only logged as warnings; any other exception
            // is reported without crashing the caller.
            if (e is IOException || e is SmartDriveException) {
                Timber.w(e, "Network error")
            } else {
                CrashInfo.submitHandledCrash(e)
            }
        }
    }
}
