/*
 * Holds SharedPreferences for timeline sync state, and PrefKeys names the preference key string
 * for each of its eTag, sync point and hit count.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.SharedPreferences

class TimelineSyncStore(val preferences: SharedPreferences) {

    enum class PrefKeys(val value: String) {
        KEY_TIMELINE_ETAG("timeline.syncdata.etag"),

        KEY_TIMELINE_SYNC_POINT("timeline.syncdata.syncpoint"),

        KEY_TIMELINE_HIT_COUNT("timeline.syncdata.hitcount")
    }
}
