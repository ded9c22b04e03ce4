package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Cache slot for the built icon; null means not built yet.
 */
private var _settings: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Settings: ImageVector
    get() = _settings ?: placeholderIcon("Plasma.Outlined.Settings").also { _settings = it }
