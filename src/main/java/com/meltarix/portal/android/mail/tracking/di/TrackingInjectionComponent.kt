/*
 * Dagger component built from TrackingInjectionModule that fills the injected members of the
 * InfOnline tracker classes and hands out a Tracking2Endpoint.
 */
package com.meltarix.portal.android.mail.tracking.di

import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker
import com.meltarix.portal.android.mail.tracking.TrackingScope
import com.meltarix.portal.android.mail.tracking.endpoints.InfOnlineTrackerEndpoint
import com.meltarix.portal.android.mail.tracking.endpoints.Tracking2Endpoint
import dagger.Component

/**
 * Bindings marked with this scope give one shared instance per component instance.
 */
@TrackingScope
@Component(modules = [TrackingInjectionModule::class])
internal interface TrackingInjectionComponent : TrackingComponent {

    /**
     * The endpoint's injected fields stay unset until this runs on it.
     */
    fun inject(endpoint: InfOnlineTrackerEndpoint)
    fun getTracking2Endpoint(): Tracking2Endpoint
    fun inject(infOnlineReachTracker: InfOnlineReachTracker)
}
