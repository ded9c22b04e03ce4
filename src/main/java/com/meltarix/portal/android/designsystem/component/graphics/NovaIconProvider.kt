package com.meltarix.portal.android.designsystem.component.graphics

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft

/**
 * The design system's icons by the role they play on a screen, so a caller names the role and not
 * the drawing.
 */
object NovaIconProvider {
    val BackArrow: ImageVector
        get() = ArrowLeft

    val Info: ImageVector
        get() = com.meltarix.portal.android.designsystem.icon.filled.Info
}
