/*
 * Builds AboutPreferencesViewModel from the dependencies it is given. It also derives a locale and
 * a private SharedPreferences file from the Application. Both are resolved once, when the factory
 * is constructed. Every ViewModel this factory creates shares those same two values.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig
import com.meltarix.portal.trackingcrashes.sentry.SentryConfigStore

import java.util.Locale

class AboutPreferencesViewModelFactory(
    context: Application,
    private val preferences: Preferences,
    private val helpAndFeedbackConfig: HelpAndFeedbackConfig,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    private val sentryConfigStore: SentryConfigStore
) : ViewModelProvider.Factory {

    /**
     * Takes the first locale of the configuration as it stands at construction; a later
     * configuration change is not picked up here.
     */
    private val locale: Locale = context.resources.configuration.locales[0]
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("GeneralPreferencePreferences", Context.MODE_PRIVATE)

    /**
     * isAssignableFrom also accepts any supertype of AboutPreferencesViewModel, such as ViewModel
     * itself. Any other requested class throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when {
            modelClass.isAssignableFrom(AboutPreferencesViewModel::class.java) -> {
                AboutPreferencesViewModel(
                    locale,
                    preferences,
                    helpAndFeedbackConfig,
                    sharedPreferences,
                    sentryConfigStore,
                    remoteConfigsRepository
                ) as T
            }
            else -> throw IllegalArgumentException("Only AboutPreferencesViewModel can be created by this factory")
        }
    }
}
