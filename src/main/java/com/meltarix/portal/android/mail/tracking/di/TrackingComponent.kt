package com.meltarix.portal.android.mail.tracking.di

import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter

/**
 * What the rest of the app gets from the tracking module.
 */
interface TrackingComponent {
    fun getTracker(): Tracker

    fun getReachTracker(): InfOnlineReachTracker

    fun getTrackingModuleAdapter(): TrackingModuleAdapter
}
