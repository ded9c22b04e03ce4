package com.meltarix.portal.android.onlinestorage.config

import android.content.SharedPreferences

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/**
 * Supplies the push-flag stream for AppSettingsPreferences. Each subscriber gets a change listener
 * that re-reads the flag, defaulting to true, when its key changes. It also gets the current value
 * at once. The listener stays in the converter's set while subscribed, and cancelling unregisters
 * it and removes it.
 */
internal class BooleanPreferenceSubscription(
    private val preferencesToRxJavaConverter: PreferencesToRxJavaConverter,
    private val preferences: SharedPreferences,
) :
    FlowableOnSubscribe<Boolean> {
    override fun subscribe(emitter: FlowableEmitter<Boolean>) {
        val listener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences: SharedPreferences, key: String? ->
                if (AppSettingsPreferences.KEY_PUSH == key) {
                    val newBoolean = sharedPreferences.getBoolean(AppSettingsPreferences.KEY_PUSH, true)
                    emitter.onNext(newBoolean)
                }
            }
        preferencesToRxJavaConverter.observers.add(listener)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
            preferencesToRxJavaConverter.observers.remove(listener)
        }
        // Emitted after registration, so a change that lands in between is still delivered.
        emitter.onNext(preferences.getBoolean(AppSettingsPreferences.KEY_PUSH, true))
    }
}
