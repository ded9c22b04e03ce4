/*
 * Wraps a Locale and tests, ignoring case, whether its language equals the language that Java's
 * Locale derives from a given string.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo

import androidx.compose.runtime.internal.StabilityInferred
import java.util.Locale

@StabilityInferred(parameters = 0)
class LocaleUseCase(private val locale: Locale) {

    fun matchesLocale(language: String): Boolean {
        return this.language.equals(Locale(language).language, true)
    }

    val language: String get() = locale.language
}
