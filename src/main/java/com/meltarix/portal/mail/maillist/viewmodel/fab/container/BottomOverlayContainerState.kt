/*
 * Holds the whole bottom overlay state; by default the container is visible, the FAB shows a
 * pencil with a no-op click, and there is no snackbar and no banner view.
 */
package com.meltarix.portal.mail.maillist.viewmodel.fab.container

import com.meltarix.portal.android.designsystem.icon.outlined.pencil
import com.meltarix.portal.android.lib.string.StringValue

data class BottomOverlayContainerState(
    val snackbarState: SnackbarState = SnackbarState.None,
    val isFabBannerContainerVisible: Boolean = true,
    val fabState: FabState = FabState(
        isVisible = true,
        icon = pencil,
        onClick = {},
        contentDescription = StringValue.Text("", emptyList())
    ),
    val adBannerState: AdBannerState = AdBannerState(null, 0),
)
