package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Wraps the app's settings preferences file, which opens lazily on first access, and exposes typed
 * values from it. These are a bucket number fixed on first read, a push flag that can be read
 * directly or watched as an Rx Flowable, and an installation id. The flowable uses
 * BooleanPreferenceSubscription, which keeps its listener in the shared
 * PreferencesToRxJavaConverter.
 */
class AppSettingsPreferences(
    context: Context,
    private val preferencesToRxJavaConverter: PreferencesToRxJavaConverter,
    private val bucketProvider: BucketProvider,
) {

    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    val cocosBucket: Float
        get() {
            // -1 marks a bucket that was never stored, because any generated value is 0 or more.
            val bucket = preferences.getFloat(KEY_COCOS_BUCKET, -1f)
            if (bucket >= 0) {
                return bucket
            } else {
                // random bucket in [0, 100) with three decimals
                val newBucket = (Math.random() * 100000.0).toInt() / 1000f
                // Example: Math.random() of 0.123456789 gives 12345.6789, toInt gives 12345, and
                // dividing by 1000 gives 12.345.
                val editor = preferences.edit()
                editor.putFloat(KEY_COCOS_BUCKET, newBucket)
                // apply() writes to disk later but updates memory at once, so the next read
                // returns this bucket.
                editor.apply()

                return newBucket
            }
        }

    /**
     * Push is on by default when nothing has been stored.
     */
    val pushEnabled: Boolean
        get() = preferences.getBoolean(KEY_PUSH, true)

    /** Emits the push flag on subscription and again on every change. */
    val pushEnabledFlowable: Flowable<Boolean>
        get() = Flowable.create(BooleanPreferenceSubscription(preferencesToRxJavaConverter, preferences), BackpressureStrategy.LATEST)

    /**
     * The id of this installation; null until one is stored.
     */
    var installationId: String?
        get() = preferences.getString(KEY_INSTALLATION_ID, null)
        set(value) {
            // Setting null removes the key, so the getter returns null again.
            preferences.edit().putString(KEY_INSTALLATION_ID, value).apply()
        }

    companion object {
        /**
         * Preferences file shared by the config classes.
         */
        internal const val APPLICATION_PREFERENCES = "OnlineStorage.AppSettings"

        /**
         * These key strings are persisted, so renaming one orphans the values already stored under
         * it.
         */
        private const val KEY_COCOS_BUCKET = "cloud.cocos.bucket"
        internal const val KEY_PUSH = "push"
        private const val KEY_INSTALLATION_ID = "installation_id"
    }
}
