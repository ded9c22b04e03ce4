package com.meltarix.portal.android.onlinestorage.config

import android.content.SharedPreferences

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Holds the observers of the preferences to prevent them from being gc'ed.
 */
class PreferencesToRxJavaConverter {
    /**
     * SharedPreferences holds change listeners only weakly. This set keeps each registered
     * listener reachable.
     */
    val observers = mutableSetOf<SharedPreferences.OnSharedPreferenceChangeListener>()

    /**
     * Emits the string stored under key (empty when unset) on subscription and again each time
     * it changes, until the subscription is cancelled.
     */
    fun getStringPreferenceFlowable(preferences: SharedPreferences, key: String): Flowable<String> =
        Flowable.create({ emitter ->
            emitter.onNext(preferences.getString(key, null) ?: "")
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, changedKey ->
                if (changedKey == key) {
                    emitter.onNext(changed.getString(key, null) ?: "")
                }
            }
            observers.add(listener)
            preferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable {
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
                observers.remove(listener)
            }
        }, BackpressureStrategy.LATEST)
}
