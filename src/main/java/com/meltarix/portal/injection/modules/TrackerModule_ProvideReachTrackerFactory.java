/*
 * Supplies the InfOnlineReachTracker by fetching it through a provider on the tracking module's
 * static component, on each get. TrackingModule.trackingInjectionComponent must be assigned before
 * any call.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker;
import com.meltarix.portal.android.mail.tracking.TrackingModule;
import com.meltarix.portal.android.mail.tracking.di.DaggerTrackingInjectionComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class TrackerModule_ProvideReachTrackerFactory implements Factory<InfOnlineReachTracker> {
    @Override
    public InfOnlineReachTracker get() {
        DaggerTrackingInjectionComponent.TrackingInjectionComponentImpl trackingInjectionComponent = TrackingModule.trackingInjectionComponent;
        if (trackingInjectionComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingInjectionComponent");
            // Reached only when the component is unset. The exception is already thrown, and throw
            // null only satisfies the compiler.
            throw null;
        }
        InfOnlineReachTracker tracker = trackingInjectionComponent.provideReachTrackerProvider.get();
        Preconditions.checkNotNullFromProvides(tracker);
        // At this point the tracker is known to be non-null, because checkNotNullFromProvides
        // throws otherwise.
        return tracker;
    }

    /**
     * The module carries no state: the tracker is read from the tracking module's component.
     */
    public static TrackerModule_ProvideReachTrackerFactory create(TrackerModule module) {
        // The module argument is ignored, and every call returns a new factory.
        return new TrackerModule_ProvideReachTrackerFactory();
    }
}
