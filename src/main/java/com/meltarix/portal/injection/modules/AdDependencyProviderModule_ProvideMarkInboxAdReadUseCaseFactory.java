/*
 * Hands out the MarkInboxAdReadUseCase held by AdvertisingModule's component, looking that
 * component up on every get() rather than keeping a reference.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.advertising.di.AdvertisingModule;
import com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read.MarkInboxAdReadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdDependencyProviderModule_ProvideMarkInboxAdReadUseCaseFactory implements Factory<MarkInboxAdReadUseCase> {
  @Override
  public MarkInboxAdReadUseCase get() {
    MarkInboxAdReadUseCase useCase = AdvertisingModule.getComponent().provideMarkInboxAdReadUseCaseAppCoreAdvertisingProvider
        .get();
    // A null from the component's provider raises NullPointerException here instead of reaching
    // callers.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
