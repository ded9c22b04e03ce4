/*
 * Holds a Jackson mapper with Kotlin data-class support and the app's private settings
 * preferences, which are opened lazily on first access.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences

internal class FaqConfig(context: Context) {
    /**
     * The Kotlin module lets Jackson bind JSON through the data-class constructors and their
     * nullable parameters.
     */
    val objectMapper: ObjectMapper = SafeObjectMapper().registerModule(kotlinModule())
    val preferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    companion object {
        /** The FAQ page that "show more" opens; a placeholder address. */
        const val LINK_DEFAULT = "https://example.com/cloud-faq"
    }
}
