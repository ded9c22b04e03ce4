/*
 * Click handler that calls the view model's toggleShowAllFolders each time it is invoked.
 */
package com.meltarix.portal.navigationDrawer.ui

import kotlin.Function0
import kotlin.Unit

class ToggleShowAllFoldersClickLambda(
    private val model: NavigationDrawerViewModel,
) : Function0<Unit> {
    override fun invoke() {
        model.toggleShowAllFolders()
    }
}
