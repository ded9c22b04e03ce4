/*
 * Supplies Collector through a provider on the tracking2 module's static component.
 * Tracking2Module.tracking2InjectionComponent must be assigned before get is called.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.android.mail.tracking2.Tracking2Module;
import com.meltarix.portal.android.mail.tracking2.di.DaggerTracking2InjectionComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class Tracking2DaggerModule_ProvideCollectorFactory implements Factory<Collector> {
    @Override
    public Collector get() {
        DaggerTracking2InjectionComponent.Tracking2InjectionComponentImpl tracking2InjectionComponent = Tracking2Module.tracking2InjectionComponent;
        if (tracking2InjectionComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tracking2InjectionComponent");
            // Follows the thrown UninitializedPropertyAccessException and only satisfies the
            // compiler.
            throw null;
        }
        Collector collector = tracking2InjectionComponent.provideCollectorProvider.get();
        // A null collector from the provider is rejected by throwing, so callers never receive
        // null.
        Preconditions.checkNotNullFromProvides(collector);
        return collector;
    }
}
