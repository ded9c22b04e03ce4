/*
 * Keeps a private preferences store for mail quota upsell state and, when an account's data is
 * cleaned, removes every entry whose key begins with that account's UUID.
 */
package com.meltarix.portal.ui.mailqoutaupsell

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder

class MailQuotaUpsellPreferences(context: Context) : AccountDataHolder {

    internal val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("MailQuotaUpsell.Preferences", Context.MODE_PRIVATE)
    }

    override fun cleanAccountData(context: Context, data: AccountCleaningData) {
        val editor = preferences.edit()

        // Entries are matched by key prefix, so keys written for an account must start with its
        // UUID to be removed here.
        preferences.all.filter { it.key.startsWith(data.accountUuid) }
            .forEach {
                editor.remove(it.key)
            }

        // All removals are committed together in one asynchronous write.
        editor.apply()
    }
}
