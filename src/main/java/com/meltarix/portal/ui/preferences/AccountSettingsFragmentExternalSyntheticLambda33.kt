/*
 * Once the SyncSetup binder is available, posts Lambda41 to the UI thread to refresh the contact
 * sync preference from it.
 */
package com.meltarix.portal.ui.preferences

import android.os.IBinder
import com.meltarix.davsync.syncservice.SyncSetup
import com.meltarix.davsync.syncservice.utils.ServiceOperation

class AccountSettingsFragmentExternalSyntheticLambda33(
    private val fragment: AccountSettingsFragment) : ServiceOperation<SyncSetup> {
    override fun executeOn(iBinder: IBinder) {
        val setupService = iBinder as SyncSetup
        // requireActivity throws on a detached fragment, so the refresh is dropped when the
        // fragment is no longer added.
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread(AccountSettingsFragmentExternalSyntheticLambda41(fragment, setupService))
        }
    }
}
