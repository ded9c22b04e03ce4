package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Holds the vector once it is built; null means it is not built yet.
 */
private var _url: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Url: ImageVector
    get() = _url ?: placeholderIcon("Plasma.Outlined.Url").also { _url = it }
