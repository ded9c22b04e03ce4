package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holds the vector once it is built; null means it is not built yet.
 */
private var _users: ImageVector? = null
