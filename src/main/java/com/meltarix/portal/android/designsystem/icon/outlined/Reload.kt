package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Starts null. Code in this module may reassign this internal var.
 */
@Suppress("ktlint")
internal var _reload: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Reload: ImageVector
    get() = _reload ?: placeholderIcon("Plasma.Outlined.Reload").also { _reload = it }
