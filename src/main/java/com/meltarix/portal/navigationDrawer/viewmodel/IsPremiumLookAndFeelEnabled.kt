/*
 * Checks the premium look-and-feel remote config for an account.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.mail.premium.confix.isPremiumLookAndFeelEnabled

private suspend fun NavigationDrawerViewModelImpl.isPremiumLookAndFeel(accountUid: String?): Boolean {
    // A null account UID returns false without reading remote configs.
    if (accountUid == null) {
        return false
    }
    return isPremiumLookAndFeelEnabled(remoteConfigsRepository, accountUid)
}
