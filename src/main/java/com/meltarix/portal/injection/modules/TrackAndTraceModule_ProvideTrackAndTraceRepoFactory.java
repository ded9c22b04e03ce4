/*
 * Supplies TrackAndTraceRepo from the track-and-trace component stored statically on
 * OutboxSyncDaggerModule's companion. That component must be assigned before get is called.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.trackandtrace.di.DaggerTrackAndTraceInjectionComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class TrackAndTraceModule_ProvideTrackAndTraceRepoFactory implements Factory<TrackAndTraceRepo> {
    @Override
    public TrackAndTraceRepo get() {
        DaggerTrackAndTraceInjectionComponent.TrackAndTraceInjectionComponentImpl component = OutboxSyncDaggerModule.component;
        if (component == null) {
            // The lateinit companion field is still unset, so UninitializedPropertyAccessException
            // is thrown.
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        TrackAndTraceRepo repo = component.trackAndTraceRepoProvider.get();
        // A null repo from the component's provider is rejected by throwing.
        Preconditions.checkNotNullFromProvides(repo);
        return repo;
    }
}
