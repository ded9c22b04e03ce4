/*
 * Supplies Tracker from the tracking module's static component, which must be assigned before get
 * is called.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackingModule;
import com.meltarix.portal.android.mail.tracking.di.DaggerTrackingInjectionComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class TrackerModule_ProvideTrackerFactory implements Factory<Tracker> {
    @Override
    public Tracker get() {
        DaggerTrackingInjectionComponent.TrackingInjectionComponentImpl trackingInjectionComponent = TrackingModule.trackingInjectionComponent;
        if (trackingInjectionComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingInjectionComponent");
            // Follows the UninitializedPropertyAccessException thrown for an unset component and
            // is never reached.
            throw null;
        }
        // The tracker comes from a component method rather than a provider field, so repeated gets
        // go through that method each time.
        Tracker tracker = trackingInjectionComponent.getTracker();
        // A null tracker is rejected by throwing instead of being injected.
        Preconditions.checkNotNullFromProvides(tracker);
        return tracker;
    }

    /**
     * The module carries no state: the tracker is read from the tracking module's component.
     */
    public static TrackerModule_ProvideTrackerFactory create(TrackerModule module) {
        // The module argument is ignored, and every call returns a new factory.
        return new TrackerModule_ProvideTrackerFactory();
    }
}
