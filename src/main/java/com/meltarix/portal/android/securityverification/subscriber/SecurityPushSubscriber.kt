package com.meltarix.portal.android.securityverification.subscriber

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AppAsSecondFactorConfig
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences
import com.meltarix.portal.android.securityverification.tracking.AppMonEvents
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext

/**
 * Subscriber to register accounts for security push.
 *
 * @param context Provides the @see CoroutineContext the subscription work is launched in
 * @param securityNotification provider that returns true if security push is available for account or not
 * @param securityVerificationModuleAdapter interact with security verification service module to subscribe/unsubscribe device
 * @param securityPushPreferences keep state of the security push data
 * @param tracker to API tracking
 * @param remoteConfigsRepository provides the remote config deciding if unverified login pushes are enabled
 *
 */
class SecurityPushSubscriber(
    context: CoroutineContext,
    internal val securityNotification: SecurityNotificationCapability,
    private val securityVerificationModuleAdapter: SecurityVerificationModuleAdapter,
    private val securityPushPreferences: SecurityPushPreferences,
    private val tracker: Tracker,
    private val remoteConfigsRepository: RemoteConfigsRepository
) {
    /**
     * The SupervisorJob keeps one failed subscription coroutine from cancelling the scope or its
     * sibling launches.
     */
    private val coroutineScope = CoroutineScope(context + SupervisorJob())

    /** Handles checking if there is also a need to register for unverified logins too. */
    fun refreshSubscription(account: Account2) {
        if (securityNotification.isAvailable(account)) {
            //Ensure security notifications for general sec. issues are turned on
            val suspiciousLoginAccountId = account.accountId
            // This check runs before the launch, and the flag is set only once the request
            // succeeds. Until then, a repeated call launches another request.
            if (!securityPushPreferences.isRegistered(SecuritySubtype.SUSPICIOUS_LOGIN, suspiciousLoginAccountId.uuid)) {
                coroutineScope.launch {
                    subscribeByTypeInternal(suspiciousLoginAccountId, SecuritySubtype.SUSPICIOUS_LOGIN)
                }
            }
            // Ensure unverified session notifications are turned on, if the feature is enabled
            val unverifiedLoginAccountId = account.accountId
            if (!securityPushPreferences.isRegistered(SecuritySubtype.UNVERIFIED_LOGIN, unverifiedLoginAccountId.uuid)) {
                coroutineScope.launch {
                    // The remote config is read on every attempt. While it is disabled, nothing is
                    // saved, so each later refresh checks it again.
                    val isLoginVerificationEnabled = remoteConfigsRepository.getAppConfig(AppAsSecondFactorConfig::class).isLoginVerificationEnabled
                    if (isLoginVerificationEnabled) {
                        subscribeByTypeInternal(unverifiedLoginAccountId, SecuritySubtype.UNVERIFIED_LOGIN)
                    }
                }
            }
        } else {
            Timber.i("Account doesn't support security push")
        }
    }

    /** Explicitly register an account for both supported subscription types: "Suspicious login" and "Unverified login" (the latter only if enabled) */
    fun subscribe(account: Account2) {
        // Unlike refreshSubscription, this skips the stored registration flags and always requests
        // both subtypes.
        if (securityNotification.isAvailable(account)) {
            val suspiciousLoginAccountId = account.accountId
            coroutineScope.launch {
                subscribeByTypeInternal(suspiciousLoginAccountId, SecuritySubtype.SUSPICIOUS_LOGIN)
            }
            val unverifiedLoginAccountId = account.accountId
            // This launch runs independently of the suspicious-login one, so either can fail
            // without affecting the other.
            coroutineScope.launch {
                val isLoginVerificationEnabled = remoteConfigsRepository.getAppConfig(AppAsSecondFactorConfig::class).isLoginVerificationEnabled
                if (isLoginVerificationEnabled) {
                    subscribeByTypeInternal(unverifiedLoginAccountId, SecuritySubtype.UNVERIFIED_LOGIN)
                }
            }
        } else {
            Timber.i("Account doesn't support security push")
        }
    }

    private suspend fun subscribeByTypeInternal(accountId: AccountId, securitySubtype: SecuritySubtype) {
        try {
            val result = securityVerificationModuleAdapter.subscribeSecurityPushes(accountId, securitySubtype)
            result.fold(
                {
                    // The registration flag is saved only on success. After an unsuccessful result
                    // or an exception, isRegistered stays false, so the next refreshSubscription
                    // call tries again.
                    securityPushPreferences.saveRegisterData(securitySubtype, accountId.uuid)
                },
                {
                    Timber.w("Result of subscribe unsuccessful")
                }
            )
        } catch (exception: Exception) {
            // Network failures, whether thrown directly or wrapped in a RequestException, are only
            // logged as warnings. All other exceptions are reported as handled exceptions.
            if (exception is IOException || (exception is RequestException && exception.throwable is IOException)) {
                Timber.w(exception, "Network error when unsubscribing for security pushes")
            } else {
                securityVerificationModuleAdapter.trackHandledException(
                    exception,
                    "Exception when subscribing for security pushes"
                )
                Timber.e(exception, "Exception when subscribing for security pushes")

                //Eligible for subscription but subscription failed - Track to AppMon
                securityVerificationModuleAdapter.sendAppMonEvent(
                    AppMonEvents.PUSH_SUBSCRIPTION_ERROR_NAME,
                    exception.message.orEmpty().replace(Pattern.compile("\\d").toRegex(), "")
                )
            }
        }
    }

    /** Unregisters the account from security pushes, in the subscriber's scope. */
    fun unsubscribe(account: Account2) {
        coroutineScope.launch { unsubscribeInternal(account) }
    }

    private suspend fun unsubscribeInternal(account: Account2) {
        try {
            val result = securityVerificationModuleAdapter.unsubscribeSecurityPushes(account.accountId)
            result.fold({
            }, {
                Timber.w("Result of unsubscribe unsuccessful")
            })
        } catch (exception: Exception) {
            // Network failures are only logged here. Other exceptions are tracked, but no AppMon
            // event is sent for them.
            if (exception is IOException || (exception is RequestException && exception.throwable is IOException)) {
                Timber.w(exception, "Network error when unsubscribing for security pushes")
            } else {
                securityVerificationModuleAdapter.trackHandledException(
                    exception,
                    "Exception when unsubscribing for security pushes"
                )
                Timber.e(exception, "Exception when unsubscribing for security pushes")
            }
        }
    }
}
