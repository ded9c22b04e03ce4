package com.meltarix.portal.android.onlinestorage.injection.module

import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore

/**
 * Holds no state; its tracker-store factory calls the provide method below.
 */
class TrackerModule {

    fun provideTrackerStore(preferences: SharedPreferences): TrackerStore = TrackerStore(preferences)
}
