package com.meltarix.portal.consents

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.consents.TracoFlag.ADITION_ADS
import com.meltarix.portal.consents.TracoFlag.APPMON_PERFORMANCE_TRACING
import com.meltarix.portal.consents.TracoFlag.BRAIN_TRACKING
import com.meltarix.portal.consents.TracoFlag.FULL_CONSENT
import com.meltarix.portal.consents.TracoFlag.UIMSERV_TRACKING

/**
 * Handles user consent for Traco flags for a given account.
 *
 * The consent values for these flags change when the server opts-in or out flags on the user profile.
 * Examples include: BRAIN_TRACKING, GOOGLE_ANALYTICS_TRACKING, AGOF_TRACKING
 */
class TracoUserConsentStorage(
    context: Context,
) : AccountDataHolder {

    /**
     * Lazy, so the file is opened on first use. Keys are "<accountUuid>##<flag>" with Boolean
     * values.
     */
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("Traco.Consent.User.Preferences", MODE_PRIVATE)
    }

    companion object {
        // list of combined consent flags
        val fullConsent = arrayOf(FULL_CONSENT)
        val brainFlags = arrayOf(BRAIN_TRACKING)
        val tropFlags = arrayOf(UIMSERV_TRACKING)
        val advertisementFlags = arrayOf(ADITION_ADS)
        val activityScreenTimeTrackingFlags = arrayOf(BRAIN_TRACKING, APPMON_PERFORMANCE_TRACING)
    }

    /**
     * Removes every stored flag of the account being cleaned.
     */
    override fun cleanAccountData(
        context: Context,
        data: AccountCleaningData,
    ) {
        prefs.edit {
            getAllFlagsForAccount(data.accountUuid).forEach {
                remove(it.key)
            }
        }
    }

    /**
     * Returns all stored [TracoFlag] values of the given account, keyed by their preference key.
     */
    fun getAllFlagsForAccount(accountUuid: String): LinkedHashMap<String, Any?> {
        // Keys match by uuid prefix, and only Boolean entries are kept, so callers can cast values
        // to Boolean.
        return prefs.all.filterTo(LinkedHashMap()) { (flagKey, flagValue) ->
            flagKey.startsWith(accountUuid) && flagValue is Boolean
        }
    }

    /**
     * Checks the [TracoUserConsentStorage] and returns if any of the given flags was declined.
     *
     * @return True if no flag is stored for the account or at least one given flag is disabled, False otherwise.
     */
    fun isAnyFlagOptedOut(
        accountUuid: String,
        vararg tracoFlags: TracoFlag,
    ): Boolean {
        val allFlags = getAllFlagsForAccount(accountUuid)
        // No stored flags at all counts as opted out, unlike areAllFlagsOptedIn, which treats this
        // as opted in.
        if (allFlags.isEmpty()) return true

        val filtered = allFlags
            .filterKeys { key ->
                key.split("##").last() in tracoFlags.map { it.value }
            }

        // Requested flags that are not stored do not count as opted out. For example, stored
        // {u##X=true} with Y requested returns false.
        return filtered.any { !(it.value as Boolean) }
    }
}
