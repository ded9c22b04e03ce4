package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Private to this file, so only code here can assign it. It is null until an ImageVector is
 * stored.
 */
private var _document: ImageVector? = null
