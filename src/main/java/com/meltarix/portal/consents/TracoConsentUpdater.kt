/*
 * Fetches an account's Traco consent status and stores it. The TC and AC strings go into the
 * consent account, and the per-flag booleans go into the Traco user consent preferences under
 * "uuid##flag" keys, dropping flags the response no longer has. If the fetched account is the
 * current one, the strings and fixed IABTCF_ values are also written to the default shared
 * preferences. Reach tracking opt-out values are refreshed last.
 */
package com.meltarix.portal.consents

import androidx.core.content.edit
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interfaces.TracoInterface
import com.meltarix.portal.network.responses.TracoResponse
import retrofit2.Response
import timber.log.Timber

class TracoConsentUpdater(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val consentStorage: ConsentStorage,
    private val preferences: Preferences,
) {

    suspend fun getTracoConsents(accountUuid: String) {
        val account = preferences.getAccount(accountUuid)
            ?: throw RequestException("getting account wasn't successful")
        val communicator: MailCommunicator =
            mailCommunicatorProvider.getMailCommunicator(account.mUuid)
        val service = communicator.services[TracoInterface::class.java]
            ?: error("No service registered for ${TracoInterface::class.java.name}")
        // The lambda gets a token and calls getTracoStatus on the registered service instance,
        // which must not be null.
        val tracoResponse: Response<TracoResponse> = communicator.executeNetworkCallableBlocking(
            { token -> checkNotNull(service.instance).getTracoStatus(token) },
            TracoInterface::class.java,
            service.oAuthScopeProvider,
        )
        val body = tracoResponse.body()
        // A non-2xx HTTP status or a body without details fails the whole update before anything
        // is stored.
        if (!tracoResponse.raw().isSuccessful || body?.details == null) {
            throw RequestException("Getting user consent wasn't successful")
        }

        // persist the consent strings and flags for the account
        val googleConsentStorage = consentStorage.googleConsentStorage
        Timber.v("persistTracoConsent for $accountUuid: $body")
        val consentPreferences = consentStorage.preferences
        val consentAccount = consentPreferences.getAccount(accountUuid)
        // If the consent preferences lack this account, no strings or flags are stored, but the
        // steps below still run.
        if (consentAccount != null) {
            consentAccount.tcString = body.tcString
            consentAccount.acString = body.acString
            consentAccount.save(consentPreferences, true)
            val details = body.details
            if (details != null) {
                val tracoUserConsentStorage = consentStorage.tracoUserConsentStorage
                val consentAccountUuid = consentAccount.mUuid
                // Old keys are read before writing, so the set difference below finds flags the
                // server stopped returning. For example, old {u##A, u##B} and new {u##A} removes
                // u##B.
                val oldFlagKeys = tracoUserConsentStorage.getAllFlagsForAccount(consentAccountUuid)
                    .map { it.key }
                    .toSet()
                val newFlagKeys = LinkedHashSet<String>()
                tracoUserConsentStorage.prefs.edit {
                    details.forEach { (flag, optedIn) ->
                        val flagKey = "$consentAccountUuid##$flag"
                        putBoolean(flagKey, optedIn)
                        newFlagKeys.add(flagKey)
                    }
                }
                // remove stored flags that are not part of the response anymore
                tracoUserConsentStorage.prefs.edit {
                    (oldFlagKeys - newFlagKeys).forEach { remove(it) }
                }
            }
        }

        // only the currently used account forwards its consent strings to Google Ads
        val currentAccount = consentPreferences.getAccount(consentPreferences.lastEnteredAccountUuid)
            ?: consentPreferences.defaultAccount
        // The current account is the last entered one, or the default account when that uuid
        // resolves to nothing.
        if (currentAccount != null && currentAccount.mUuid == accountUuid) {
            Timber.v("Use TC/AC string for Google Ads after receiving TraCo response for ${currentAccount.loginName}")
            googleConsentStorage.preferences.edit {
                putString("IABTCF_AddtlConsent", body.acString)
            }
            googleConsentStorage.preferences.edit {
                putString("IABTCF_TCString", body.tcString)
            }
            googleConsentStorage.preferences.edit {
                // Besides the two strings, GDPR applicability, policy version, special feature
                // opt-ins and SDK version are written as the same fixed values on every matching
                // update.
                putInt("IABTCF_gdprApplies", 1)
                putInt("IABTCF_PolicyVersion", 2)
                putString("IABTCF_SpecialFeaturesOptIns", "00")
                putInt("IABTCF_CmpSdkVersion", 1)
            }
        }
        // Runs after every successful response, whether or not the account matched the current
        // one.
        consentStorage.setReachTrackingOptOutValues()
    }
}
