/*
 * On click, marks the PIN lock as locked and then asks the manager to show the PIN lock screen if
 * needed, using the fragment's current activity.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.view.View

class PinLockClickListener(private val fragment: NavigationDrawerFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Clicks that arrive while the fragment has no activity are ignored.
        val activity = fragment.activity ?: return
        fragment.hostApi.lockScreen.mailHostApi.apply {
            pinlockManager.setLocked()
            pinlockManager.setLocked()
            pinlockManager.showPinLockIfNeeded(activity)
        }
    }
}
