/*
 * Supplies UclRepository through a provider on the UCL injection component, which must exist
 * before get is called.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.ucl.UclModule;
import com.meltarix.portal.android.mail.ucl.data.UclRepository;
import com.meltarix.portal.android.mail.ucl.di.DaggerUclInjectionComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class UclDaggerModule_ProvideRepositoryFactory implements Factory<UclRepository> {
    @Override
    public UclRepository get() {
        // Unlike a static field read, the component is fetched through UclModule's singleton
        // getter. A null from that getter is treated as uninitialized.
        DaggerUclInjectionComponent.UclInjectionComponentImpl uclInjectionComponent = UclModule.INSTANCE.getUclInjectionComponent();
        if (uclInjectionComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uclInjectionComponent");
            throw null;
        }
        UclRepository repository = uclInjectionComponent.bindUclRepositoryProvider.get();
        // A null repository is rejected by throwing instead of being injected.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
