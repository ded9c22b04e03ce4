package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector

@JvmField
var _arrowRight: ImageVector? = null
