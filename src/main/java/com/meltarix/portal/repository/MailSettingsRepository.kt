/*
 * Keeps each account's One Inbox flag in step between the local account settings and a server
 * setting, reached through a per-account SettingsNetworkCommunicator. A sync either pulls the
 * server value or, when an earlier push failed, pushes the local choice. A DataStore string set
 * records the UUIDs whose last push failed, and it survives restarts. An in-memory map of sync
 * times limits pulls to one per hour per account within this instance.
 */
package com.meltarix.portal.repository

import android.content.Context

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.SettingsNetworkCommunicator
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import dagger.Lazy

import java.net.HttpURLConnection

import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

import retrofit2.Response

import timber.log.Timber

private val Context.datastore by preferencesDataStore(
    name = "MailSettingsRepository"
)

/**
 * Holds UUIDs of accounts whose last push failed; an absent key counts as an empty set.
 */
private val ONE_INBOX_ACTIVE_UNSYNCED_ACCOUNTS =
    stringSetPreferencesKey("OneInboxActiveUnsyncedAccounts")

/**
 * 60 minutes is 3,600,000 ms, which fits in an Int.
 */
private val MIN_TIME_BETWEEN_SYNC = 60.minutes.inWholeMilliseconds.toInt()

class MailSettingsRepository(
    private val mailCommunicatorProvider: Lazy<MailCommunicatorProvider>,
    private val appContext: Context,
    private val preferences: Preferences,
    private val timeRetriever: TimeRetriever,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
) {

    private val dataStore by lazy {
        appContext.datastore
    }

    // Stamped only by handleResponse after a pull with a non-null body, so failed or pushing syncs
    // are not throttled and run again on the next call.
    private val lastSync = mutableMapOf<String, Long>()

    internal suspend fun synchronizeIfNecessary(account: Account, remoteSyncMethod: suspend () -> Unit = {}) {
        // A missing entry means 0, so an account's first call always passes the check.
        val lastSyncTime = lastSync[account.mUuid] ?: 0L
        // For example, last sync at 1,000,000 and now 2,000,000 gives 1,000,000 < 3,600,000, so
        // the call returns without running remoteSyncMethod either.
        if (timeRetriever.nowMillis() - lastSyncTime < MIN_TIME_BETWEEN_SYNC) {
            return
        }
        synchronizeOneInboxActiveState(account)
        remoteSyncMethod()
    }

    private fun getCommunicator(accountUuid: String): SettingsNetworkCommunicator {
        val mailCommunicatorProvider = mailCommunicatorProvider.get()
        val account = preferences.getAccount(accountUuid) ?: throw AccountUnavailableException()
        val accountId = account.toAccountId()
        val communicators = mailCommunicatorProvider.accountsToSettingsNetworkCommunicator
        // Reuses the provider's cached communicator for this account id or builds one and stores
        // it in that map. AccountUnavailableException from a missing account is not caught by the
        // callers in this class.
        return communicators[accountId] ?: run {
            val authenticationCommunicator = mailCommunicatorProvider.networkCommunicatorProvider.get().getNetworkCommunicator(accountId)
            SettingsNetworkCommunicator(
                mailCommunicatorProvider.applicationContext,
                authenticationCommunicator,
                mailCommunicatorProvider.okHttpClient
            ).also { communicators[accountId] = it }
        }
    }

    // Accounts whose One Inbox state could not be pushed to the server are kept in the unsynced set
    internal suspend fun setSyncSuccessful(accountUuid: String, value: Boolean) {
        dataStore.edit {
            val unsyncedAccounts = it[ONE_INBOX_ACTIVE_UNSYNCED_ACCOUNTS] ?: emptySet()
            val newUnsyncedAccounts = if (value) {
                unsyncedAccounts - accountUuid
            } else {
                unsyncedAccounts + accountUuid
            }
            it[ONE_INBOX_ACTIVE_UNSYNCED_ACCOUNTS] = newUnsyncedAccounts
        }
    }

    // Any of the three caught exceptions marks the account unsynced, so the next sync pushes the
    // local choice again instead of reading the server value.
    internal suspend fun setOneInboxActive(accountUuid: String, isActive: Boolean) {
        try {
            val successful = getCommunicator(accountUuid).postSetting(isActive).raw().isSuccessful
            setSyncSuccessful(accountUuid, successful)
        } catch (e: RequestException) {
            setSyncSuccessful(accountUuid, false)
        } catch (e: LoginException) {
            setSyncSuccessful(accountUuid, false)
        } catch (e: SecurityException) {
            setSyncSuccessful(accountUuid, false)
        }
    }

    internal suspend fun synchronizeOneInboxActiveState(account: Account) {
        val accountUuid = account.mUuid
        val localStateIsSynced = wasLastSyncSuccessful(accountUuid)
        // A pending failed push means the local value wins and is pushed instead of being
        // overwritten by the server value.
        if (!localStateIsSynced) {
            setOneInboxActive(accountUuid, account.isOneInboxChosen)
        } else {
            try {
                val response = getCommunicator(accountUuid).getSetting()
                if (response.raw().isSuccessful) {
                    handleResponse(response, account)
                } else if (response.raw().code == HttpURLConnection.HTTP_NOT_FOUND) {
                    setOneInboxActive(account.mUuid, account.isOneInboxChosen)
                }
            } catch (e: RequestException) {
                // Network and auth errors are only logged here, so the sync stays retryable on the
                // next call.
                Timber.d("RequestException while synchronizeOneInboxActiveState(${account.mUuid}): ${e.message}")
            } catch (e: LoginException) {
                Timber.d("LoginException while synchronizeOneInboxActiveState(${account.mUuid}): ${e.message}")
            } catch (e: SecurityException) {
                Timber.d("SecurityException while synchronizeOneInboxActiveState(${account.mUuid}): ${e.message}")
            }
        }

        Timber.d("synchronizeOneInboxActiveState() localStateIsSynced = $localStateIsSynced, isOneInboxChosen = ${account.isOneInboxChosen}")
    }

    internal suspend fun wasLastSyncSuccessful(accountUuid: String): Boolean {
        // Reads a single snapshot of the stored set and reports false only when this UUID is in
        // it.
        return !(
            dataStore.data.map {
                it[ONE_INBOX_ACTIVE_UNSYNCED_ACCOUNTS]
            }.firstOrNull() ?: emptySet()
            ).contains(accountUuid)
    }

    private suspend fun handleResponse(response: Response<Boolean>, account: Account) {
        // A null body returns before lastSync is stamped.
        val isOneInboxActive = response.body() ?: return
        val accountUuid = account.mUuid
        val onePermissionState = smartInboxPermissionStore.readPermission(accountUuid)

        // A missing permission record counts as not VALID, so a server value of true is overridden
        // locally and false is pushed back.
        if (onePermissionState?.state != PermissionStatus.VALID && isOneInboxActive) {
            account.isOneInboxChosen = false
            account.save(account.preferences, true)
            setOneInboxActive(accountUuid, false)
        } else {
            account.isOneInboxChosen = isOneInboxActive
            account.save(account.preferences, true)
        }

        // Set from the server value, so it becomes true even when the local flag was just forced
        // off.
        if (isOneInboxActive) {
            account.hasUsedOneInbox = true
            account.save(account.preferences, true)
        }
        lastSync[accountUuid] = timeRetriever.nowMillis()
    }
}
