package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

@JvmField
var _attachment: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Attachment: ImageVector
    get() = _attachment ?: placeholderIcon("Plasma.Outlined.Attachment").also { _attachment = it }
