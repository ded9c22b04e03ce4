/*
 * Builds an AccountId from a numeric account id, pairing it with a string uuid that the mail list
 * adapter looks up.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.mail.maillist.MailListModuleAdapter

class AccountIdHelper(
    private val mailListModuleAdapter: MailListModuleAdapter,
) {

    fun getAccountId(accountUuid: Long): AccountId? {
        // -100 is the id of the unified account
        val returnedAccountUuid = if (accountUuid == -100L) {
            "com.meltarix.portal.ui.database.MailProvider.unified_account"
        } else {
            mailListModuleAdapter.getAccountUuid(accountUuid)
        }

        // When the adapter has no uuid for the id and returns null, no AccountId is built and null
        // is returned.
        return if (returnedAccountUuid != null) {
            AccountId(returnedAccountUuid, accountUuid)
        } else {
            null
        }
    }
}
