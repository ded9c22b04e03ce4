/*
 * Publishes whether the selected account's stored smart inbox permission is active; without an
 * account or UUID the old value stays, and a missing permission gives false.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.ui.smartinbox.isActive

class SmartInboxPermissionUpdate(private val viewModel: NavigationDrawerViewModelImpl) {
    fun run() {
        val selectedAccount = viewModel.selectedAccount ?: return
        val mUuid = selectedAccount.mUuid ?: return

        val active = viewModel.smartInboxPermissionStore.readPermission(mUuid)?.isActive() ?: false
        viewModel._smartInboxPermissionGranted.value = active
    }
}
