/*
 * Renders one dropdown entry, titled with the album edit string, as a ColumnScope composable
 * lambda. The caller supplies the menu state. If the same instance is given to
 * AlbumDetailMoreOptionsAction, that action opens the menu and this item closes it.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.component.appbar.NovaAppBarMenuState
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenuItem
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Slot for a single menu item in [NovaDropdownMenu].
 */
internal class AlbumDetailMenuItemSlot(
    private val state: NovaAppBarMenuState,
    private val onAction: (AlbumDetailScreen.Action) -> Unit,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        NovaDropdownMenuItem(
            content = {
                Text(text = stringResource(id = R.string.cloud_dialog_album_edit_title))
            },
            onClick = {
                state.isShowing.value = false
                onAction(AlbumDetailScreen.Action.OnMoreOptionsItemClicked)
            },
        )
    }
}
