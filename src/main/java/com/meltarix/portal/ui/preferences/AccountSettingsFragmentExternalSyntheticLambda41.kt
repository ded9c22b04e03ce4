/*
 * Runs on the UI thread after Lambda33 gets the SyncSetup service. The contact sync checkbox
 * mirrors isSyncEnabled for the account. When sync is on, the preference is enabled only if both
 * READ_CONTACTS and WRITE_CONTACTS are granted, and otherwise the revoked-permission preference is
 * shown.
 */
package com.meltarix.portal.ui.preferences

import androidx.core.content.ContextCompat
import com.meltarix.davsync.syncservice.SyncSetup

class AccountSettingsFragmentExternalSyntheticLambda41(
    private val fragment: AccountSettingsFragment,
    private val setup: SyncSetup) : Runnable {
    override fun run() {
        val accountSettingsFragment = fragment
        val setupService = setup
        val contactsSynchronizable = setupService.isSyncEnabled(accountSettingsFragment.account.getAndroidAccount())
        accountSettingsFragment.contactSyncPreference.setChecked(contactsSynchronizable)
        // With sync off, the enabled state and the revoked-preference visibility keep their
        // earlier values.
        if (contactsSynchronizable) {
            // 0 is PackageManager.PERMISSION_GRANTED, and missing either permission counts as not
            // granted.
            val permissionsGranted = ContextCompat.checkSelfPermission(accountSettingsFragment.requireContext(), "android.permission.READ_CONTACTS") == 0 && ContextCompat.checkSelfPermission(accountSettingsFragment.requireContext(), "android.permission.WRITE_CONTACTS") == 0
            accountSettingsFragment.contactSyncPreference.setEnabled(permissionsGranted)
            accountSettingsFragment.contactPermissionRevokedPreferences.setVisible(!permissionsGranted)
        }
    }
}
