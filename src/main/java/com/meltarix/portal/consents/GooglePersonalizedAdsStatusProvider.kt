package com.meltarix.portal.consents

import android.os.Bundle

class GooglePersonalizedAdsStatusProvider(
    private val consentStatusProvider: ConsentStatusProvider,
    private val googleConsentStorage: GoogleConsentStorage,
) {

    /**
     * Builds the ads extras bundle with the non-personalized ads value if no TCF consent strings are stored.
     */
    fun getPersonalizedAdsBundle(): Bundle {
        val extras = Bundle()
        val prefs = googleConsentStorage.preferences

        // The npa extra is added only when both TCF strings are blank. Otherwise the returned
        // bundle stays empty.
        if (prefs
                .getString("IABTCF_TCString", "")!!
                .isBlank() &&
            prefs
                .getString("IABTCF_AddtlConsent", "")!!
                .isBlank()
        ) {
            val tracoFlags = TracoUserConsentStorage.fullConsent
            // compute non-personalized ads value: "1" if there is no account or any account opted out
            val availableAccounts = consentStatusProvider.preferences.availableAccounts
            // An account with no stored flags counts as opted out, so one such account alone
            // yields "1".
            val nonPersonalizedAds = availableAccounts.isEmpty() ||
                availableAccounts.any { account ->
                    consentStatusProvider.tracoUserConsentStorage.isAnyFlagOptedOut(account.mUuid, *tracoFlags)
                }
            extras.putString(
                "npa",
                if (nonPersonalizedAds) "1" else "0",
            )
        }
        return extras
    }
}
