/*
 * Streams the given account's mail navigation drawer entry point info into view model state
 * through EntryPointInfoEmitter.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint

internal suspend fun NavigationDrawerViewModelImpl.listenForEntryPointInfo(accountUuid: String) {
    entryPointManager.infoForEntryPoint(EntryPoint.MAIL_NAV_DRAWER, accountUuid)
        .collect(EntryPointInfoEmitter(this))
}
