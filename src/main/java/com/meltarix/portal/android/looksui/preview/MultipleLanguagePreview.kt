package com.meltarix.portal.android.looksui.preview

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multi preview for multiple languages, EN, DE, FR, ES.
 */
@Preview(locale = "en", name = "English")
@Preview(locale = "de", name = "German")
@Preview(locale = "fr", name = "French")
@Preview(locale = "es", name = "Spanish")
annotation class MultipleLanguagePreview
