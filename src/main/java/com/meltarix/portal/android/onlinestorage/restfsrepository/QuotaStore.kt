/*
 * Reads the cached fast-quota numbers of the currently selected account from the account manager's
 * private SharedPreferences file. Each value is stored under the account id's string form followed
 * by a fixed postfix. A stored -1 is treated the same as a missing value.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.restfsrepository.model.ContentSize
import com.meltarix.portal.android.onlinestorage.restfsrepository.model.FastQuotaInfo

class QuotaStore(
    private val context: Context,
    internal val accountManager: OnlineStorageAccountManager
) {

    /**
     * Being lazy, the preferences file is only opened the first time it is read.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(OnlineStorageAccountManager.ACCOUNT_MANAGER_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * One Editor instance is created lazily and then reused for every access through this store.
     */
    internal val preferencesEditor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    // Returns the stored fast quota of the selected account, or null if none is stored.
    internal fun getStoredFastQuotaInfo(): FastQuotaInfo? {
        val accountId = accountManager.selectedAccountId
        accountId?.let {
            val maxBytes = preferences.getLong(
                "$accountId$KEY_POSTFIX_FASTQUOTA_MAX",
                ValueUndefinedFastQuota
            )
            val currentBytesUsed = preferences.getLong(
                "$accountId$KEY_POSTFIX_FASTQUOTA_CURRENT",
                ValueUndefinedFastQuota
            )

            // Both numbers must be present; if only one is stored, null is returned rather than a
            // half-filled quota.
            if (maxBytes == ValueUndefinedFastQuota
                || currentBytesUsed == ValueUndefinedFastQuota
            ) {
                return null
            }

            return FastQuotaInfo(ContentSize(max = maxBytes, current = currentBytesUsed))
        }

        return null
    }

    private companion object {
        private const val KEY_POSTFIX_FASTQUOTA_MAX = "_fastquota_max"
        private const val KEY_POSTFIX_FASTQUOTA_CURRENT = "_fastquota_current"
        /**
         * Because this sentinel is also the default for a missing key, a stored value of -1 cannot
         * be told apart from no value at all.
         */
        private const val ValueUndefinedFastQuota = -1L
    }
}
