package com.meltarix.portal.android.looksui.preview

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multi preview for multiple font scales.
 */
@Preview(fontScale = 1.0f, name = "Font scale default")
@Preview(fontScale = 1.5f, name = "Font scale 1.5")
@Preview(fontScale = 1.7f, name = "Font scale 1.7")
@Preview(fontScale = 1.9f, name = "Font scale 1.9")
annotation class FontScalePreview
