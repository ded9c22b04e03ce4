package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Starts null. Code in this module may reassign this internal var.
 */
@Suppress("ktlint")
internal var _reload: ImageVector? = null
