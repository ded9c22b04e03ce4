/*
 * Holds a permission state, a selection callback and a modifier, and draws the share-permissions
 * section with them when invoked.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.onlinestorage.shares.settings.data.Permission
import com.meltarix.portal.android.onlinestorage.shares.settings.data.PermissionState

class SharePermissionsSectionContent(
    private val state: PermissionState,
    private val onSelect: (Permission) -> Unit,
    private val modifier: Modifier,
) {
    /**
     * The caller supplies the selection handler directly, and nothing is remembered here, unlike
     * the list-item variant.
     */
    @Composable
    operator fun invoke() = SharePermissionsSection(
        permissionState = state,
        onSelect = onSelect,
        modifier = modifier,
    )
}
