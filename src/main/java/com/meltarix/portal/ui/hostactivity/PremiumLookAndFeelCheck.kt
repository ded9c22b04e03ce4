/*
 * Decides whether the premium look and feel applies to an account by consulting remote configs.
 */
package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.android.mail.premium.confix.isPremiumLookAndFeelEnabled

internal class PremiumLookAndFeelCheck(
    private val model: HostActivityViewModel,
) {
    suspend fun check(accountUuid: String?): Boolean {
        // With no account uuid there is nothing to look up, so the check reports false.
        if (accountUuid == null) {
            return false
        }
        return isPremiumLookAndFeelEnabled(model.remoteConfigsRepository, accountUuid)
    }
}
