package com.meltarix.portal.android.onlinestorage.activity

/**
 * A screen that shows the data of the selected cloud account: it closes when it comes back to the
 * front and no account is left (the last one was removed meanwhile).
 */
open class AccountStateAwareActivity : BaseActivity() {

    override fun onResume() {
        super.onResume()
        if (isAccountManagerSet && accountManager.selectedAccount == null) {
            finish()
        }
    }
}
