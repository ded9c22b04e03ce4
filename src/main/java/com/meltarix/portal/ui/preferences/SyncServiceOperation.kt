/*
 * Once the sync service binds, casts its binder to SyncSetup. It posts a SyncSetupUiRunnable to
 * the UI thread only while the fragment is still added; otherwise the setup is dropped.
 */
package com.meltarix.portal.ui.preferences

import android.os.IBinder

import com.meltarix.davsync.syncservice.SyncSetup
import com.meltarix.davsync.syncservice.utils.ServiceOperation

class SyncServiceOperation(val fragment: AccountSettingsFragment) : ServiceOperation<SyncSetup> {
    override fun executeOn(iBinder: IBinder) {
        val syncSetup = iBinder as SyncSetup
        if (fragment.isAdded) {
            fragment.requireActivity()
                .runOnUiThread(SyncSetupUiRunnable(fragment, syncSetup))
        }
    }
}
