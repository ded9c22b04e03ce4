/*
 * Click handler that asks the view model for a remote folder refresh on each invoke.
 */
package com.meltarix.portal.navigationDrawer.ui

import kotlin.Function0
import kotlin.Unit

class RefreshFoldersClickLambda(
    private val model: NavigationDrawerViewModel,
) : Function0<Unit> {
    override fun invoke() {
        model.remoteRefreshFolders()
    }
}
