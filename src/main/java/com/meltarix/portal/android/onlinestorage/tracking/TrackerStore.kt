/*
 * Each flag and timestamp lives under one key in the given preferences. Getters read the stored
 * value on every access. Setters write through the core-ktx edit block, which applies the change
 * without blocking, so values persist across app restarts.
 */
package com.meltarix.portal.android.onlinestorage.tracking

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Remembers which one-off tracking points were sent and when auto upload state changed, so that
 * BackupTrackingHelper and AutoUploadTrackingHelper send each of them once. -1 marks an unset time.
 */
class TrackerStore(private val preferences: SharedPreferences) {

    val isInitialAutoUploadPixelSent: Boolean
        get() = preferences.getBoolean(KEY_INITIAL_AUTO_UPLOAD_PIXEL_SENT, false)

    /**
     * Any Long is stored as given, so writing -1 makes the time read as unset again.
     */
    var autoUploadEnabledTimestamp: Long
        get() = preferences.getLong(KEY_AUTO_UPLOAD_ENABLED_TIMESTAMP, -1L)
        set(value) = preferences.edit { putLong(KEY_AUTO_UPLOAD_ENABLED_TIMESTAMP, value) }

    var missingPermissionsTimestamp: Long
        get() = preferences.getLong(KEY_MISSING_PERMISSIONS_TIMESTAMP, -1L)
        set(value) = preferences.edit { putLong(KEY_MISSING_PERMISSIONS_TIMESTAMP, value) }

    /**
     * This class only ever sets the flag to true; nothing here clears it.
     */
    fun setInitialAutoUploadPixelSent() {
        preferences.edit { putBoolean(KEY_INITIAL_AUTO_UPLOAD_PIXEL_SENT, true) }
    }

    fun setInitialAutoUploadDurationPixelSent() {
        preferences.edit { putBoolean(KEY_INITIAL_AUTO_UPLOAD_DURATION_PIXEL_SENT, true) }
    }

    private companion object {
        const val KEY_INITIAL_AUTO_UPLOAD_PIXEL_SENT = "tracker_initial_auto_upload_pixel_sent"
        const val KEY_INITIAL_AUTO_UPLOAD_DURATION_PIXEL_SENT = "tracker_initial_auto_upload_duration_pixel_sent"
        const val KEY_AUTO_UPLOAD_ENABLED_TIMESTAMP = "tracker_auto_upload_enabled_timestamp"
        const val KEY_MISSING_PERMISSIONS_TIMESTAMP = "tracker_missing_permissions_timestamp"
    }
}
