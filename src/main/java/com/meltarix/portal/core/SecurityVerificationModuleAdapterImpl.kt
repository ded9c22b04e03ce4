/*
 * Connects the security verification module to the app's mail networking, account, push and
 * monitoring services. Network communicators are created per account and cached in a map held by
 * MailCommunicatorProvider. The password-change link is built in three steps: the account's
 * PacExposer data is fetched, an access token is read from the Android account, and then a
 * one-time-token URL is requested. Push subscription and unsubscription read the stored Firebase
 * token, turn it into an FCM URN and run blocking REST callables through the account's mail
 * communicator. A missing token or a non-success HTTP response is returned as a failed Result
 * rather than thrown.
 */
package com.meltarix.portal.core

import android.accounts.AccountManager as AndroidAccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.lib.ott.OttException
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.network.rest.SecurityPushRestInterface
import com.meltarix.portal.android.securityverification.network.rest.suspiciouslogin.body.SuspiciousLoginPushBody
import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationPushBody
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.authentication.ott.getOttLoginUrl
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.SuspiciousLoginPushRequest
import com.meltarix.portal.network.UnregisterSecurityPushCallable
import com.meltarix.portal.network.UnverifiedLoginPushRequest
import com.meltarix.portal.network.modulecommunicators.SecurityVerificationNetworkCommunicator
import com.meltarix.portal.push.FirebasePushPreferences
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.HostActivity

import dagger.Lazy

import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

import timber.log.Timber

/**
 * accountManager is a dagger Lazy, so the mail AccountManager is only resolved the first time
 * getChangePasswordUrl asks for an Android account.
 */
class SecurityVerificationModuleAdapterImpl(
    private val context: Context,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val accountManager: Lazy<AccountManager>,
    private val okHttpClient: OkHttpClient,
    private val crashManager: CrashManager,
    private val appMonProxy: MailAppMonProxy,
) : SecurityVerificationModuleAdapter {

    override fun getSecurityVerificationNetworkCommunicator(
        id: AccountId,
    ): SecurityVerificationNetworkCommunicator {
        // one communicator per account, created on first use
        val communicators = mailCommunicatorProvider.accountsToSecurityVerificationCommunicator
        // On a miss, a communicator is built from the provider's network communicator for this id
        // and stored in the shared map, so later calls for the same id return that same instance.
        return communicators[id]
            ?: SecurityVerificationNetworkCommunicator(
                mailCommunicatorProvider.applicationContext,
                mailCommunicatorProvider.networkCommunicatorProvider.get().getNetworkCommunicator(id),
                mailCommunicatorProvider.okHttpClient,
            ).also { communicators[id] = it }
    }

    override fun goToMainActivity(activity: Activity) {
        val intent =
            Intent(activity, HostActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK discards the current task's activities, so
                // HostActivity starts as the root of a fresh task; the calling activity is then
                // finished as well.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Returns null only when the one-time-token step throws OttException; a missing account,
     * missing PacExposer data or a brand without a login URL instead throws IllegalStateException.
     */
    override suspend fun getChangePasswordUrl(
        accountId: AccountId,
        brand: AccountBrand,
        accountMail: String,
    ): String? {
        val pacExposer: PacExposer? =
            try {
                mailCommunicatorProvider.getMailCommunicator(accountId).requestPacBlocking()
            } catch (exception: Exception) {
                // AccountUnavailableException and RequestException or LoginException are rethrown
                // as IllegalStateException with different messages; any other exception propagates
                // unchanged.
                when (exception) {
                    is AccountUnavailableException -> {
                        throw IllegalStateException("Account not available")
                    }
                    is RequestException,
                    is LoginException,
                    -> {
                        throw IllegalStateException("Account data not available")
                    }
                    else -> throw exception
                }
            }
        // requestPacBlocking may return null, and that case is reported the same way as a failed
        // request.
        if (pacExposer == null) {
            throw IllegalStateException("Account data not available")
        }
        val loginUrl =
            brand.getOttLoginUrl(context)
                ?: throw IllegalStateException("One time toke login url not found for brand: ${brand.value}")
        try {
            val ottClient = OttClient.of(okHttpClient)
            val oneTimeTokenProvider = OneTimeTokenProvider(ottClient)
            val androidAccount = accountManager.get().getAndroidAccount(accountId)
            val androidAccountManager = AndroidAccountManager.get(context)
            val tokenProvider =
                AccessTokenProvider(
                    androidAccountManager,
                    androidAccount,
                    Dispatchers.IO,
                )
            // The token comes from the Android account via AccessTokenProvider on Dispatchers.IO,
            // requested with the "ott_interceptions" argument.
            val token = tokenProvider.getOttAccessTokenAsync("ott_interceptions")
            // The service id and success URI both come from the account's PacExposer, and
            // accountMail is passed as the login hint for the one-time-token login page.
            val ottRequest =
                OttRequest(
                    accessToken = token,
                    serviceId = pacExposer.securityNotificationPasswordChangeServiceId,
                    loginUrl = loginUrl,
                    brand = brand.intValue,
                    successUrl = pacExposer.securityNotificationPasswordChangeUri,
                    loginHint = accountMail,
                )

            return oneTimeTokenProvider.provideOttUrlAsync(ottRequest)
        } catch (e: OttException) {
            Timber.e(e)
        }
        return null
    }

    override fun sendAppMonEvent(
        name: ErrorEventName,
        details: String,
    ) {
        if (details != null) {
            appMonProxy.sendEvent(name, details)
        } else {
            appMonProxy.sendEvent(name)
        }
    }

    override fun trackHandledException(exception: java.lang.Exception, message: String) {
        crashManager.submitHandledCrash(exception, message, 1.0F)
    }

    /**
     * A missing push token fails before any network call. A SecurityPushRestInterface that is not
     * registered in the communicator's services throws ServiceNotInitializedException instead of
     * returning a failure, and exceptions from the blocking call are not caught here.
     */
    override fun subscribeSecurityPushes(
        accountId: AccountId,
        securitySubtype: SecuritySubtype,
    ): Result<Unit> {
        val firebasePushPreferences = FirebasePushPreferences()
        // An empty stored token means this device has no Firebase registration to subscribe, so a
        // failed Result is returned.
        if (firebasePushPreferences.pushToken.isEmpty()) {
            return Result.failure(
                IllegalStateException("Subscription to the $securitySubtype not possible: Firebase push token not found"),
            )
        }
        val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountId)
        // The account's uuid is sent as the clientId in either request body.
        val apiKey = accountId.uuid
        val services = mailCommunicator.services
        // The raw token is prefixed as an FCM URN; for example, a stored token "abc" is sent as
        // "urn:fcm:abc".
        val pushToken = "urn:fcm:${firebasePushPreferences.pushToken}"

        // The when covers both SecuritySubtype values, and the branches differ only in the body
        // type and the request callable; both use the OAuth scope provider of
        // SecurityPushRestInterface.
        val response =
            when (securitySubtype) {
                SecuritySubtype.SUSPICIOUS_LOGIN -> {
                    val body =
                        SuspiciousLoginPushBody(
                            clientId = apiKey,
                            pushReceiverURN = pushToken,
                        )
                    val restInterface =
                        services[SecurityPushRestInterface::class.java]
                            ?: throw ServiceNotInitializedException(SecurityPushRestInterface::class.java)
                    mailCommunicator.executeNetworkCallableBlocking(
                        callable = SuspiciousLoginPushRequest(mailCommunicator, body),
                        c = SecurityPushRestInterface::class.java,
                        scopeProvider = restInterface.oAuthScopeProvider,
                    )
                }
                SecuritySubtype.UNVERIFIED_LOGIN -> {
                    val body =
                        UnverifiedLoginObligationPushBody(
                            clientId = apiKey,
                            pushReceiverURN = pushToken,
                        )
                    val restInterface =
                        services[SecurityPushRestInterface::class.java]
                            ?: throw ServiceNotInitializedException(SecurityPushRestInterface::class.java)
                    mailCommunicator.executeNetworkCallableBlocking(
                        callable = UnverifiedLoginPushRequest(mailCommunicator, body),
                        c = SecurityPushRestInterface::class.java,
                        scopeProvider = restInterface.oAuthScopeProvider,
                    )
                }
            }

        // A non-2xx response, for example 403, becomes a failed Result carrying a RequestException
        // with the HTTP code and message, rather than a thrown exception.
        if (response.isSuccessful.not()) {
            return Result.failure(
                RequestException(
                    "Subscription request for $securitySubtype failed with code: ${response.code()}, and message:" +
                        " ${response.message()}",
                ),
            )
        }

        return Result.success(Unit)
    }

    /**
     * Sends only the device's push URN, with no subtype or body. Unlike subscribeSecurityPushes, a
     * thrown RequestException is also caught and returned as a failure.
     */
    override fun unsubscribeSecurityPushes(accountId: AccountId): Result<Unit> {
        val firebasePushPreferences = FirebasePushPreferences()
        if (firebasePushPreferences.pushToken.isEmpty()) {
            return Result.failure(
                IllegalStateException("Unsubscribing from security push not possible: Firebase push token not found"),
            )
        }

        val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountId)
        // The token is read again from a new FirebasePushPreferences instance and given the same
        // "urn:fcm:" prefix used when subscribing.
        val pushToken = "urn:fcm:${FirebasePushPreferences().pushToken}"

        try {
            // ServiceNotInitializedException is not a RequestException, so an unregistered REST
            // interface still escapes the catch below.
            val restInterface = mailCommunicator.services[SecurityPushRestInterface::class.java] ?: throw ServiceNotInitializedException(SecurityPushRestInterface::class.java)
            val response =
                mailCommunicator.executeNetworkCallableBlocking(
                    callable = UnregisterSecurityPushCallable(mailCommunicator, pushToken),
                    c = SecurityPushRestInterface::class.java,
                    scopeProvider = restInterface.oAuthScopeProvider,
                )

            // Non-success responses are wrapped the same way as in subscribeSecurityPushes, with
            // the code and message in the text.
            if (response.isSuccessful.not()) {
                return Result.failure(
                    RequestException(
                        "Unsubscribe request failed with code: ${response.code()}, and message:" +
                            " ${response.message()}",
                    ),
                )
            }

            return Result.success(Unit)
        } catch (exception: RequestException) {
            return Result.failure(exception)
        }
    }
}
