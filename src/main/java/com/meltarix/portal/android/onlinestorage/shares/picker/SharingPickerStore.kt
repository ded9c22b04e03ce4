/*
 * Reads the favorite sharing apps from app-private SharedPreferences, where they sit as one
 * semicolon-separated string of package/class entries.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.Context
import android.content.SharedPreferences

import java.util.ArrayList

class SharingPickerStore(context: Context) {

    private val preferences: SharedPreferences by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }
    /**
     * Created on first use and then reused, so every caller shares one editor.
     */
    internal val preferencesEditor: SharedPreferences.Editor by lazy { preferences.edit() }

    fun getFavoriteApps(): ArrayList<AppId> {
        val favoriteApps = ArrayList<AppId>()
        // An unset key gives an empty string, which splits into a single empty entry, so the list
        // holds one AppId with both parts empty.
        val favoriteAppsRaw = preferences.getString(SHARING_PICKER_FAVORITE_APPS_KEY, "")?.split(";") ?: emptyList()
        for (appIdRaw in favoriteAppsRaw) {
            // For example, "a.b/a.b.Main" splits at index 3 into package "a.b" and class
            // "a.b.Main".
            val firstSlash = appIdRaw.indexOf("/")
            val pkg = if (firstSlash == -1) {
                ""
            } else {
                appIdRaw.substring(0, firstSlash)
            }
            // Splits at the first slash only, so any later slashes stay in the class name.
            val className = appIdRaw.substringAfter("/", "")
            favoriteApps.add(AppId(pkg, className))
        }
        return favoriteApps
    }

    companion object {
        const val PREFS_NAME = "OnlineStorage.AppSettings"
        private const val SHARING_PICKER_FAVORITE_APPS_KEY = "sharing.pickerrecent.apps"
    }
}
