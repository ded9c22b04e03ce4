package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager

/**
 * A screen that shows the data of the selected cloud account: it closes when it comes back to the
 * front and no account is left (the last one was removed meanwhile).
 */
open class AccountStateAwareActivity : BaseActivity() {

    lateinit var accountManager: OnlineStorageAccountManager

    override fun onResume() {
        super.onResume()
        if (::accountManager.isInitialized && accountManager.selectedAccount == null) {
            finish()
        }
    }
}
