/*
 * Lays out the preferences screen body inside the padding handed in by the caller. A lazy list
 * shows a footer, then one row per entry in state.preferences, then the pause/resume and
 * deactivate buttons. A confirmation dialog is added whenever the state carries a dialog type. All
 * user input leaves through the shared onAction callback.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class PreferencesScreenContentLambda(
    private val state: PhotoBackupPreferences.State,
    private val onAction: (PhotoBackupPreferences.Action) -> Unit,
) {
    /**
     * Applying values and then consuming them stops the safe-drawing padding below from adding
     * that space twice.
     */
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Only left and right insets are padded here, and the bottom inset goes on the Column.
        Box(
            modifier = Modifier
                .padding(values)
                .consumeWindowInsets(values)
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Left + WindowInsetsSides.Right)),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .windowInsetsPadding(
                        WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1F) gives the list the Column's remaining height, so it scrolls within
                // it.
                LazyColumn(
                    modifier = Modifier.weight(1F),
                ) {
                    item {
                        PreferencesFooter()
                    }
                    // getOrNull yields null at index 0, so the first entry always goes to
                    // PermissionsSetting.
                    items(
                        count = state.preferences.size,
                        itemContent = { index ->
                            val item = state.preferences[index]
                            val previousItem = state.preferences.getOrNull(index - 1)
                            if (item is PhotoBackupPreferences.PreferencesItem.PermissionItem && previousItem is PhotoBackupPreferences.PreferencesItem.PermissionGroup) {
                                // Only a PermissionItem directly after a PermissionGroup gets
                                // here: [Group, Item, Item] renders a divider at index 1 and a
                                // setting at index 2.
                                PermissionsDivider(
                                    item = item,
                                    onAction = onAction,
                                )
                            } else {
                                PermissionsSetting(
                                    item = item,
                                    onAction = onAction,
                                    state = state,
                                )
                            }
                        },
                    )
                    // Both buttons share one trailing item, so they scroll together after the last
                    // row.
                    item {
                        PauseResumeButton(
                            isPhotoBackupActivated = state.isPhotoBackupActivated,
                            isPhotoBackupResumed = state.isPhotoBackupResumed,
                            onAction = onAction,
                        )
                        DeactivateButton(
                            isPhotoBackupActivated = state.isPhotoBackupActivated,
                            onAction = onAction,
                        )
                    }
                }
            }
            // The local copy lets the null check smart-cast, so ConfirmationDialog gets the
            // checked non-null value.
            val confirmationDialogType = state.confirmationDialogType
            if (confirmationDialogType != null) {
                ConfirmationDialog(confirmationDialogType, onAction)
            }
        }
    }
}
