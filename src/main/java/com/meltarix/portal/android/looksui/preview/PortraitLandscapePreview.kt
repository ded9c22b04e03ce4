package com.meltarix.portal.android.looksui.preview

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multi preview for portrait, landscape with background.
 */
@Preview(name = "Portrait", showBackground = true, widthDp = 360, heightDp = 640)
@Preview(name = "Landscape", showBackground = true, widthDp = 640, heightDp = 360)
annotation class PortraitLandscapePreview
