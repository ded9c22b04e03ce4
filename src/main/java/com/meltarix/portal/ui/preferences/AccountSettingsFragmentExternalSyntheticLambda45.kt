/*
 * On run, sets the calendar sync checkbox from SyncSetup.isSyncEnabled for the account. When sync
 * is on, the preference is enabled only if isCalendarPermissionAvailable returns true, and
 * otherwise the revoked-permission preference is shown.
 */
package com.meltarix.portal.ui.preferences

import com.meltarix.davsync.syncservice.SyncSetup

class AccountSettingsFragmentExternalSyntheticLambda45(
    private val fragment: AccountSettingsFragment,
    private val setup: SyncSetup) : Runnable {
    override fun run() {
        val accountSettingsFragment = fragment
        val setupService = setup
        val calendarSynchronizable = setupService.isSyncEnabled(accountSettingsFragment.account.getAndroidAccount())
        accountSettingsFragment.calendarSyncPreference.setChecked(calendarSynchronizable)
        // With sync off, the enabled state and the revoked-preference visibility stay untouched.
        if (calendarSynchronizable) {
            val permissionsGranted = accountSettingsFragment.isCalendarPermissionAvailable()
            accountSettingsFragment.calendarSyncPreference.setEnabled(permissionsGranted)
            accountSettingsFragment.calendarPermissionRevokedPreferences.setVisible(!permissionsGranted)
        }
    }
}
