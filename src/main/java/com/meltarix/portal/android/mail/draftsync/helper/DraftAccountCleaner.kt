/*
 * Takes part in account data cleaning by removing that account's drafts.
 */
package com.meltarix.portal.android.mail.draftsync.helper

import android.content.Context
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao

class DraftAccountCleaner(
    private val draftDao: DraftDao
) : AccountDataHolder{
    override fun cleanAccountData(context: Context, accountData: AccountCleaningData) {
        // Only the account id from accountData is used; DraftDao deletes every draft with that id.
        draftDao.deleteDraftsByAccountId(accountData.accountId)
    }
}
