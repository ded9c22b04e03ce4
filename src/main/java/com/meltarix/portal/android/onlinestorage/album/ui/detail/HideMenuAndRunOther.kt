/*
 * Follows the same hide-then-run order as HideMenuAndRun: isShowing turns false before the
 * callback fires.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import com.meltarix.portal.android.designsystem.component.appbar.NovaAppBarMenuState

internal class HideMenuAndRunOther(
    private val state: NovaAppBarMenuState,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        state.isShowing.value = false
        callback()
    }
}
