/*
 * Resolves a text resource to a string in the app's chosen language instead of only the system
 * one. On Android 13 and newer it reads the app locales from the platform LocaleManager, and on
 * older versions it reads the stored app locales.
 */
package com.meltarix.portal.android.mail.welcometour.ui

import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.core.app.AppLocalesStorageHelper
import androidx.core.os.LocaleListCompat
import com.meltarix.portal.android.mail.welcometour.domain.model.Text

class ScreenUiDefinitionMapper(private val context: Context) {

    fun getString(localizedText: Text): String {
        // Only resource texts are handled, and any other Text subtype makes this cast throw
        // ClassCastException.
        return (localizedText as Text.Resource).getLocalizedText()
    }

    private fun Text.Resource.getLocalizedText(): String {
        val currentAppLocales = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getSystemService(LocaleManager::class.java)?.let {
                LocaleListCompat.wrap(it.applicationLocales)
            } ?: LocaleListCompat.getEmptyLocaleList()
        } else {
            LocaleListCompat.forLanguageTags(AppLocalesStorageHelper.readLocales(context))
        }
        // Below API 33 the stored app locales are applied through a configuration context
        val localizedContext = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && !currentAppLocales.isEmpty) {
            // Copying the configuration leaves the original context's resources unchanged.
            val config = Configuration(context.resources.configuration)
            config.setLocales(currentAppLocales.unwrap() as LocaleList)
            context.createConfigurationContext(config)
        } else {
            context
        }
        return localizedContext.getString(resId)
    }
}
