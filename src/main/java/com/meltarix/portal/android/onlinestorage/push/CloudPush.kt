/*
 * Registers the stored accounts with the push service under the current FCM token and unregisters
 * them, running the network work on the RxJava IO scheduler. An account is registered again only
 * when its last success is over three days old or the token differs from the last one saved.
 * Success timestamps and the saved token live in CloudPushPreferences. Unregistering all accounts
 * goes through CloudPushUnregisterAction, which calls back into unregisterAccountFromPush for each
 * account and then clears the push preferences. Both entry points return at once, and their
 * results reach only logs and crash reporting.
 */
package com.meltarix.portal.android.onlinestorage.push

import android.text.format.DateUtils
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@Suppress("UnusedPrivateMember")
class CloudPush(
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val cloudPushRequestHandler: CloudPushRequestHandler,
    internal val appSettingsPreferences: AppSettingsPreferences,
    val cloudPushPreferences: CloudPushPreferences,
    timeProvider: CurrentTime,
    internal val hostApi: HostApi
) {

    /**
     * Read once at construction, so later changes to pushEnabled are not reflected here.
     */
    internal val initialPushState = appSettingsPreferences.pushEnabled

    fun registerAccountsForPush(token: String) {
        val completable = Completable.fromAction {
            val outdatedAfterDays = 3
            // Example: a registration made four days ago lies below this threshold and is renewed,
            // while one made yesterday is kept unless the token changed.
            val timeThreshold = System.currentTimeMillis() - outdatedAfterDays * DateUtils.DAY_IN_MILLIS
            val lastTokenSent = cloudPushPreferences.fcmToken
            var allRegistered = true
            for (account in onlineStorageAccountManager.listOfAccounts) {
                val accountId = account.accountId
                // Accounts never registered read 0, which is always below the threshold.
                val timestamp = cloudPushPreferences.getRegistrationTimestampForAccount(accountId)
                if (timestamp < timeThreshold || token != lastTokenSent) {
                    Timber.i("Setting up pushers for account %s", account.loginName)
                    val osServiceId = account.userAccountInfoManager.osServiceId
                    // An empty token or service id skips the account without clearing
                    // allRegistered.
                    if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(osServiceId)) {
                        val pushUrn = CloudPushUrnProvider.getPushUrn(token, account.hostAccount.brand, true)
                        val body = CloudPushRegistrationBody(pushUrn, accountId.value, osServiceId, "ALL_IN_ONE")
                        // Only a 204 response counts as a successful registration
                        val registerResult = try {
                            cloudPushRequestHandler.pushNetworkExecutor
                                .registerPush(osServiceId, accountId.value, body).code() == 204
                        } catch (e: Exception) {
                            Timber.e(e, "Could not register push: %s", account.loginName)
                            false
                        }
                        if (registerResult) {
                            // The timestamp is written only on success, so a failed account stays
                            // due on the next call.
                            cloudPushPreferences.setRegistrationTimestampForAccount(accountId, System.currentTimeMillis())
                        } else {
                            allRegistered = false
                        }
                    }
                }
            }
            // The token is saved only when no registration failed, so a failed account is tried
            // again with the new token on the next call.
            if (token != lastTokenSent && allRegistered) {
                cloudPushPreferences.fcmToken = token
            }
        }
        // The returned Disposable is discarded, so callers cannot cancel the running work.
        completable
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    Timber.i("FCM Token registration successful!")
                },
                { error ->
                    CrashInfo.submitHandledCrash("FCM_registration_failure", error)
                    // Registration errors are caught inside the loop, so only failures outside the
                    // per-account try reach this handler.
                    Timber.e(error, "FCM Token registration failed!")
                }
            )
    }

    /**
     * Failures for single accounts are logged inside unregisterAccountFromPush, so the preferences
     * are cleared even when some accounts fail.
     */
    fun unregisterAccountsFromPush(token: String) {
        Completable.fromAction(CloudPushUnregisterAction(this, token))
            .subscribeOn(Schedulers.io())
            .subscribe(CloudPushUnregisterSuccessAction(), CloudPushUnregisterErrorHandler()::invoke)
    }

    /**
     * Runs on the caller's thread and does nothing for an empty token; it builds the URN with the
     * same flag as registration, and exceptions other than the three caught types propagate.
     */
    fun unregisterAccountFromPush(token: String, account: OnlineStorageAccount) {
        if (!StringUtils.isEmpty(token)) {
            try {
                cloudPushRequestHandler.pushNetworkExecutor.unregisterPush(
                    account.userAccountInfoManager.osServiceId,
                    account.accountId.value,
                    CloudPushUrnProvider.getPushUrn(token, account.hostAccount.brand, true),
                    account.smartDriveCommunicator.loginSession
                )
            } catch (e: RequestException) {
                Timber.e(e, "Could not unregister push: %s", account.loginName)
            } catch (e: ServiceUnavailableException) {
                Timber.e(e, "Could not unregister push: %s", account.loginName)
            } catch (e: LoginException) {
                Timber.e(e, "Could not unregister push: %s", account.loginName)
            }
        }
    }
}
