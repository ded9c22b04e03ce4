package com.meltarix.portal.ui.preferences

import android.content.Intent
import androidx.preference.Preference
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity

class AccountSettingsFragmentExternalSyntheticLambda28(
    private val fragment: AccountSettingsFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        // Until permissionDataList has loaded, the click does nothing but is still consumed.
        if (fragment.permissionDataList != null) {
            val context = fragment.requireContext()
            val mUuid = fragment.account.mUuid
            val permissionDataList = fragment.permissionDataList
            val intent = Intent(context, SmartInboxSettingsOverviewActivity::class.java)
            intent.putExtra("ACCOUNT_UUID", mUuid)
            if (permissionDataList != null) {
                // putParcelableArrayListExtra needs an ArrayList, which is why the list is stored
                // as one.
                intent.putParcelableArrayListExtra("PERMISSION_DATA", permissionDataList)
            }
            fragment.startActivity(intent)
        }
        return true
    }
}
