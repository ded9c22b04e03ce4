package com.meltarix.portal.mailview.ui

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.outlined.Reply

/**
 * By default a visible, extended Reply FAB is shown.
 */
data class MailViewFabState(
    val icon: ImageVector = Reply,
    val isVisible: Boolean = true,
    val isExtended: Boolean = true,
)
