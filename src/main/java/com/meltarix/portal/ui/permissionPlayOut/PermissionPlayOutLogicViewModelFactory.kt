/*
 * Builds PermissionPlayOutLogicViewModel for a ViewModelProvider and passes it the seven
 * dependencies given to this factory. A request for any other class throws an exception.
 */
package com.meltarix.portal.ui.permissionPlayOut

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.util.TimeTracker

class PermissionPlayOutLogicViewModelFactory(
        private val preferences: Preferences,
        private val permissionPlayOutHelper: PermissionPlayOutHelper,
        private val timeTracker: TimeTracker,
        private val appMonProxy: MailAppMonProxy,
        private val crashManager: CrashManager,
        private val fakePermissionPlayout: FakePermissionPlayout,
        private val remoteConfigsRepository: RemoteConfigsRepository
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked because the check below only proves that T is the built class or
     * one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // This is true for PermissionPlayOutLogicViewModel itself and for any of its supertypes,
        // such as ViewModel.
        if (modelClass.isAssignableFrom(PermissionPlayOutLogicViewModel::class.java)) {
            return PermissionPlayOutLogicViewModel(preferences, permissionPlayOutHelper, timeTracker,
                    appMonProxy, crashManager, fakePermissionPlayout, remoteConfigsRepository) as T
        }

        // This is reached for any unrelated class, for example another ViewModel subclass.
        throw IllegalArgumentException("Only PermissionPlayOutViewModelFactory can be created by this factory")
    }

}
