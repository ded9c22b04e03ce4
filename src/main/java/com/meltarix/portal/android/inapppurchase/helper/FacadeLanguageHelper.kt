/*
 * Returns the default locale's language when it is one of four supported codes, otherwise "en".
 */
package com.meltarix.portal.android.inapppurchase.helper

import java.util.Locale

object FacadeLanguageHelper {
    internal val SUPPORTED_LANGUAGES: List<String> = listOf("en", "de", "es", "fr").map {
        Locale(it).language
    }

    fun getDeviceLanguage(): String {
        // Matching ignores case, so a default language of "DE" still returns "de".
        return SUPPORTED_LANGUAGES.firstOrNull {
            it.equals(Locale.getDefault().language, ignoreCase = true)
        } ?: "en"
    }
}
