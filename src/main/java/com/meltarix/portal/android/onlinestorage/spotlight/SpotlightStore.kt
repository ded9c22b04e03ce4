/*
 * Groups the preference keys for spotlight state and opens the app settings file in private mode
 * only on first use. prefKeyMap links each spotlight to its displayed flag.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.content.Context

class SpotlightStore(context: Context) {

    companion object {
        const val PREFS_NAME = "OnlineStorage.AppSettings"
    }

    enum class PrefKeys(val value: String) {
        /**
         * The cursor key has no entry in prefKeyMap.
         */
        SPOTLIGHT_LIST_CURSOR("spotlight.list.cursor"),
        FAB_SPOTLIGHT_DISPLAYED("spotlight.fab.displayed"),
        GEO_SEARCH_SPOTLIGHT_DISPLAYED("spotlight.geo.search.displayed")
    }

    val prefKeyMap = mapOf(
        SpotlightManager.Spotlight.FAB to PrefKeys.FAB_SPOTLIGHT_DISPLAYED,
        SpotlightManager.Spotlight.GEO_SEARCH to PrefKeys.GEO_SEARCH_SPOTLIGHT_DISPLAYED
    )

    val preferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
    /**
     * One editor is created lazily and shared by every caller; its edits stay pending until apply
     * or commit is called.
     */
    val preferencesEditor by lazy { preferences.edit() }
}
