/*
 * Renders the share-permissions section as a lazy-list item from the permission part of the screen
 * state. Its selection handler combines the analytics helper with the action callback.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsState
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class SharePermissionsItem(
    private val state: AccessSettingsState,
    private val helper: AnalyticsHelper,
    private val onAction: (AccessSettingsUiAction) -> Unit,
) {
    /**
     * The handler is keyed on helper and onAction only, because it is built without state; a new
     * state redraws the section but keeps the handler.
     */
    @Composable
    operator fun LazyItemScope.invoke() = SharePermissionsSection(
        permissionState = state.permissionState,
        onSelect = remember(helper, onAction) { SharePermissionSelectAction(helper = helper, onAction = onAction) },
    )
}
