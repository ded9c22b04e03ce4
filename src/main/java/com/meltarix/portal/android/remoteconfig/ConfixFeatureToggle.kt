package com.meltarix.portal.android.remoteconfig

import com.meltarix.portal.android.mail.account.data.AccountId

/**
 * Tells whether an account reads its settings (such as the advertisement status) from the
 * remote-config service rather than from the mobile context.
 */
interface ConfixFeatureToggle {
    fun isEnabled(accountId: AccountId): Boolean
}
