package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import android.content.SharedPreferences

/**
 * Api to open preferences for auto upload module.
 */
class AutoUploadStore(context: Context) {

    companion object {
        const val PREFS_NAME = "autoupload_prefs"

        const val PREF_KEY_UPLOAD_FROM = "autoupload_upload_from_millis"
        const val PREF_KEY_PHOTO_CELLULAR = "autoupload_photo_cellular"
        const val PREF_KEY_VIDEO_CELLULAR = "autoupload_video_cellular"
    }

    /**
     * Opened on first access and kept for the life of this store.
     */
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Preferences editor for open preference to store values.
     */
    val preferencesEditor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    /**
     * Returns the uploadFrom time which has been saved in millis.
     *
     * @return uploaded time in millis.
     */
    fun getUploadFromMillis(): Long {
        // Returns -1 when no time has been saved yet.
        return preferences.getLong(PREF_KEY_UPLOAD_FROM, -1L)
    }

    /**
     * Check if the setting is active for using Cellular connection for photo upload.
     *
     * @return true if the setting for using Cellular connection for photo upload is activated, otherwise false.
     */
    fun isUsePhotoCellular(): Boolean {
        // Returns false until the setting is saved.
        return preferences.getBoolean(PREF_KEY_PHOTO_CELLULAR, false)
    }

    /**
     * Check if the setting is active for using Cellular connection for video upload.
     *
     * @return true if the setting for using Cellular connection for video upload is activated, otherwise false.
     */
    fun isUseVideoCellular(): Boolean {
        return preferences.getBoolean(PREF_KEY_VIDEO_CELLULAR, false)
    }
}
