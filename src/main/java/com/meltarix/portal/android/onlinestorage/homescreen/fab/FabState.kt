/*
 * Describes how the floating action button is drawn and which FabAction a tap yields, and the
 * companion provides four preset states. The hidden presets carry a null icon, a null description
 * and action None, and differ only in bottom padding.
 */
package com.meltarix.portal.android.onlinestorage.homescreen.fab

import androidx.compose.ui.graphics.vector.ImageVector

import com.meltarix.portal.android.designsystem.icon.outlined.Add
import com.meltarix.portal.android.designsystem.icon.outlined.Share as ShareIcon
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R

data class FabState(
    val icon: ImageVector?,
    val contentDescription: StringValue?,
    val hasExtraPaddingBottom: Boolean,
    val action: FabAction,
) {
    companion object {
        val Hidden = FabState(
            icon = null,
            contentDescription = null,
            hasExtraPaddingBottom = false,
            action = FabAction.None,
        )

        /**
         * Copied from Hidden, so only the padding flag changes while the icon stays null and the
         * action stays None.
         */
        val HiddenWithBottomPadding = Hidden.copy(
            hasExtraPaddingBottom = true,
        )

        /**
         * Both content descriptions are string resources with no format arguments, hence the empty
         * lists.
         */
        val CreateResources = FabState(
            icon = Add,
            contentDescription = StringValue.Resource(R.string.cloud_resource_list_fab_content_description, emptyList()),
            hasExtraPaddingBottom = true,
            action = FabAction.OnCreateFileClick,
        )

        /**
         * Unlike CreateResources, Share asks for no extra bottom padding.
         */
        val Share = FabState(
            icon = ShareIcon,
            contentDescription = StringValue.Resource(
                R.string.cloud_resource_list_quick_share_fab_content_description,
                emptyList(),
            ),
            hasExtraPaddingBottom = false,
            action = FabAction.OnShareClick,
        )
    }
}
