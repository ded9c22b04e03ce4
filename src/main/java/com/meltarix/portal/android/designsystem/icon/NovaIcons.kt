package com.meltarix.portal.android.designsystem.icon

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowRight as OutlinedArrowRight
import com.meltarix.portal.android.designsystem.icon.outlined.Forward as OutlinedForward
import com.meltarix.portal.android.designsystem.icon.outlined.Reply as OutlinedReply

/**
 * The design system icons grouped by style, for callers that name the style.
 */
object NovaIcons {
    object Outlined {
        val ArrowRight: ImageVector get() = OutlinedArrowRight
        val Forward: ImageVector get() = OutlinedForward
        val Reply: ImageVector get() = OutlinedReply
    }
}
