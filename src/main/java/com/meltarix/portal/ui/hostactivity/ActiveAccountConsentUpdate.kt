/*
 * Copies the consent strings stored for the account with the given uuid into the Google consent
 * preferences under the standard IABTCF keys. It then refreshes the reach tracking opt-out values.
 */
package com.meltarix.portal.ui.hostactivity

import timber.log.Timber

internal suspend fun updateActiveAccountConsentStorage(model: HostActivityViewModel, uuid: String): Unit {
    val consentStorage = model.consentStorage
    val gConsentStorage = consentStorage.googleConsentStorage
    Timber.v("updateActiveAccountConsentStorage for $uuid")
    val unAccount = consentStorage.preferences.getAccount(uuid)
    // If no account is stored for uuid, both Google keys keep their earlier values, but the
    // opt-out refresh below still runs.
    unAccount?.let {
        val tc = it.tcString
        val ac = it.acString
        Timber.v("Use TC/AC ($tc, $ac) string from " + "${it.loginName} for Google Ads")
        run {
            val acString = it.acString
            val editor = gConsentStorage.preferences.edit()
            editor.putString("IABTCF_AddtlConsent", acString)
            editor.apply()
        }
        run {
            val tcString = it.tcString
            val editor = gConsentStorage.preferences.edit()
            editor.putString("IABTCF_TCString", tcString)
            editor.apply()
        }
    }
    consentStorage.setReachTrackingOptOutValues()
}
