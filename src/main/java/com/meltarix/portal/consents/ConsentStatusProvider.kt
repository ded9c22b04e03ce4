/*
 * Answers consent questions per account: the TC string comes from the consent storage's account
 * preferences, and flag opt-ins come from the stored Traco flags, matched by the text after the
 * last "##" in each key.
 */
package com.meltarix.portal.consents

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.isAccountUuidValid

/**
 * Provides the user consent statuses.
 */
class ConsentStatusProvider(
    val preferences: Preferences,
    val consentStorage: ConsentStorage,
    val tracoUserConsentStorage: TracoUserConsentStorage,
) {

    fun getTcString(accountUuid: String?): String {
        val consentPreferences = consentStorage.preferences
        // fall back to the default account if no valid account uuid is given
        val account = if (isAccountUuidValid(accountUuid)) {
            consentPreferences.getAccount(accountUuid)
        } else {
            consentPreferences.defaultAccount
        }
        return account?.tcString.orEmpty()
    }

    fun areAllFlagsOptedIn(accountUuid: String?, vararg tracoFlags: TracoFlag): Boolean {
        if (accountUuid == null) return false

        val filtered = tracoUserConsentStorage.getAllFlagsForAccount(accountUuid)
            .filterKeys { key ->
                key.split("##").last() in tracoFlags.map { it.value }
            }

        // When no requested flag is stored, the account counts as opted in. For example, keys
        // u1##A=true and u1##B=false, asked for A and B, give false.
        return filtered.isEmpty() || filtered.all { it.value as Boolean }
    }
}
