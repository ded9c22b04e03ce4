package com.meltarix.portal.android.onlinestorage.config

import android.content.SharedPreferences

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/**
 * Emits the string stored under key when subscribed and again each time a change event names that
 * key. The listener is kept strongly in the converter's set so it survives while subscribed.
 * Cancelling unregisters it and drops it from the set.
 */
internal class StringPreferenceSubscription(
    private val preferencesToRxJavaConverter: PreferencesToRxJavaConverter,
    private val preferences: SharedPreferences,
    private val key: String,
) : FlowableOnSubscribe<String> {
    override fun subscribe(emitter: FlowableEmitter<String>) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (this@StringPreferenceSubscription.key == key) {
                // The lambda's key parameter shadows the field, so the check above qualifies the
                // field; here key is the changed key.
                val value = sharedPreferences.getString(key, "")
                emitter.onNext(value!!)
            }
        }
        preferencesToRxJavaConverter.observers.add(listener)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
            preferencesToRxJavaConverter.observers.remove(listener)
        }

        // The initial value is emitted after the listener is registered, so no change is missed
        // between reading and registering.
        emitter.onNext(preferences.getString(key, "")!!)
    }
}
