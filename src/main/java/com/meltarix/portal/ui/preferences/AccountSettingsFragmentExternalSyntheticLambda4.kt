/*
 * Takes the account's permission list and sets up the Smart Inbox preference from it. It stores a
 * copy of the list on the fragment and converts the SI_SMART_INBOX entry's version with
 * generateVersionCodeInt. A VALID status, or a version code of at least 102000, calls
 * initSmartInboxPreference(true) and sets an on or off summary by status. Otherwise it calls
 * initSmartInboxPreference(false).
 */
package com.meltarix.portal.ui.preferences

import androidx.preference.Preference
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsData
import io.reactivex.functions.Consumer

class AccountSettingsFragmentExternalSyntheticLambda4(
    private val fragment: AccountSettingsFragment,
    private val smartInboxPreference: Preference) : Consumer<List<PermissionData>> {
    override fun accept(permissionsList: List<PermissionData>) {
        // The copy keeps later changes to the incoming list out of permissionDataList.
        val arrayList = ArrayList(permissionsList)
        val accountSettingsFragment = fragment
        accountSettingsFragment.permissionDataList = arrayList
        val permissionData = permissionsList.find { it.type == PermissionType.SI_SMART_INBOX }
        // A missing entry or a null version falls back to "0".
        val versionCode = fragment.applicationHelper.generateVersionCodeInt(permissionData?.version ?: "0")
        val smartInboxSettings = SmartInboxSettingsData.fromPermissionsList(permissionsList)
        // Example: a non-VALID status with version code 101999 falls through to
        // initSmartInboxPreference(false). A VALID status passes whatever the version is.
        if (smartInboxSettings.smartInbox == PermissionStatus.VALID || versionCode >= 102000) {
            val preference = smartInboxPreference
            fragment.initSmartInboxPreference(true)
            // A non-VALID status gets here only when the version code is 102000 or more, so it
            // shows the off summary.
            if (smartInboxSettings.smartInbox == PermissionStatus.VALID) {
                preference.setSummary(fragment.requireContext().getString(R.string.account_settings_smart_inbox_on))
                return
            } else {
                preference.setSummary(fragment.requireContext().getString(R.string.account_settings_smart_inbox_off))
                return
            }
        }
        // Reached only when neither condition above holds.
        accountSettingsFragment.initSmartInboxPreference(false)
    }
}
