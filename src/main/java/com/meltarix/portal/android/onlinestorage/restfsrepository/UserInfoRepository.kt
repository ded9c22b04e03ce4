/*
 * Resolves a Userinfo for an account through a three-step fallback: the communicator's
 * lastUserInfo, then rows read through the content resolver under the account's Contract URI, then
 * the result of downloadUserInfosAndSystemFolders(false). getAccount runs on the calling thread,
 * while the two suspend methods move the same lookup onto ioDispatcher and reduce it to a Boolean.
 * A null accountId short-circuits each method to null or false.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * This class acts as proxy for operations with [Userinfo].
 */
class UserInfoRepository(
    private val userInfoDbAccessor: UserInfoDbAccessor,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val ioDispatcher: CoroutineContext
) {

    fun getAccount(accountId: AccountId?): Userinfo.Account? {
        if (accountId == null) {
            return null
        }

        // This is not wrapped in withContext, so the content query and any fallback call run on
        // the caller's thread.
        val onlineStorageAccount = onlineStorageAccountManager.getAccount(accountId)
        val smartDriveCommunicator = onlineStorageAccount?.smartDriveCommunicator
        val userInfo = smartDriveCommunicator?.lastUserInfo
            ?: Contract.getURI(accountId).buildUpon().appendEncodedPath("userinfo/account").build().let {
                userInfoDbAccessor.context.contentResolver.query(it, null, null, null, null)
            }?.use {
                // An empty cursor gives null, which lets the chain fall through to the
                // communicator fallback below.
                if (it.moveToFirst()) Userinfo.Account.fromCursor(it) else null // null when not existing
            }?.let {
                // The rebuilt Userinfo holds only the account section; callers of this path read
                // nothing else.
                Userinfo().apply {
                    account = it
                }
            } ?: smartDriveCommunicator?.downloadUserInfosAndSystemFolders(false)

        return userInfo?.account
    }

    suspend fun isGeoDataExtracted(accountId: AccountId?): Boolean {
        if (accountId == null) {
            return false
        }

        val userInfo = withContext(ioDispatcher) {
            val onlineStorageAccount = onlineStorageAccountManager.getAccount(accountId)
            val smartDriveCommunicator = onlineStorageAccount?.smartDriveCommunicator
            // A cached lastUserInfo is used as it stands, even if its settings are null, so the
            // database and fallback are skipped.
            smartDriveCommunicator?.lastUserInfo ?: run {
                val settings = userInfoDbAccessor.context
                    .contentResolver.query(
                        Contract.getURI(accountId).buildUpon().appendEncodedPath("userinfo/settings").build(),
                        null,
                        null,
                        null,
                        null
                    )?.use {
                        if (it.moveToFirst()) Userinfo.Settings.fromCursor(it) else null
                    }

                val quotas = userInfoDbAccessor.fetchQuotasFromDb(accountId)
                // Both settings and quotas must exist locally; if either is missing, the whole
                // Userinfo comes from the communicator instead of a partial merge.
                if (settings != null && quotas != null) {
                    Userinfo().apply {
                        this.settings = settings
                        this.quotas = quotas
                    }
                } else {
                    smartDriveCommunicator?.downloadUserInfosAndSystemFolders(false)
                }
            }
        }

        // A missing settings, uiGeo or flag reads as false.
        return userInfo?.settings?.uiGeo?.reverseGeocodingFullyIndexed ?: false
    }

    suspend fun isStorageUsageThresholdReached(accountId: AccountId?, minUsedStorageBytes: Long): Boolean {
        if (accountId == null) {
            return false
        }

        val userInfo = withContext(ioDispatcher) {
            val onlineStorageAccount = onlineStorageAccountManager.getAccount(accountId)
            val smartDriveCommunicator = onlineStorageAccount?.smartDriveCommunicator
            // Same lookup order as in isGeoDataExtracted, including the rule that both settings
            // and quotas must be found.
            smartDriveCommunicator?.lastUserInfo ?: run {
                val settings = userInfoDbAccessor.context
                    .contentResolver
                    .query(
                        Contract.getURI(accountId).buildUpon().appendEncodedPath("userinfo/settings").build(),
                        null,
                        null,
                        null,
                        null
                    )?.use {
                        if (it.moveToFirst()) Userinfo.Settings.fromCursor(it) else null
                    }

                val quotas = userInfoDbAccessor.fetchQuotasFromDb(accountId)
                if (settings != null && quotas != null) {
                    Userinfo().apply {
                        this.settings = settings
                        this.quotas = quotas
                    }
                } else {
                    smartDriveCommunicator?.downloadUserInfosAndSystemFolders(false)
                }
            }
        }

        // A missing CONTENT_SIZE quota counts as 0 bytes, so with minUsedStorageBytes 0 the result
        // is true and with 1 it is false.
        return (userInfo?.quotas?.get(Contract.QUOTA_TYPES.CONTENT_SIZE)?.current
            ?: 0L) >= minUsedStorageBytes
    }
}
