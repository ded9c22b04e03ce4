/*
 * Dagger Factory that supplies the Tracker held by TrackingModule's injection component.
 */
package com.meltarix.portal.android.mail.login.di

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingModule

import dagger.internal.Factory
import dagger.internal.Preconditions

class LoginInjectionModule_ProvideTrackerFactory : Factory<Tracker> {
    override fun get(): Tracker {
        // Throws NullPointerException if that component returns null.
        return Preconditions.checkNotNullFromProvides(TrackingModule.trackingInjectionComponent.getTracker())
    }
}
