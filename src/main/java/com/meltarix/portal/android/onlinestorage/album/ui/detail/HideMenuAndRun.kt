/*
 * Clears isShowing before running the supplied callback. The menu therefore stays closed even if
 * the callback throws.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import com.meltarix.portal.android.designsystem.component.appbar.NovaAppBarMenuState

internal class HideMenuAndRun(
    private val state: NovaAppBarMenuState,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        state.isShowing.value = false
        callback()
    }
}
