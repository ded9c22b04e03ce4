/*
 * Supplies the coroutine dispatcher for background work by asking AdvertisementStatusModule for
 * it, so Dagger graphs can request it as a Factory. A created instance keeps the module and asks
 * it again on every get(), so nothing is cached here. The static provideBackgroundDispatcher lets
 * wiring code call the module without building a factory.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A {@link Factory} for creating {@link AdvertisementStatusModule#provideBackgroundDispatcher()}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisementStatusModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AdvertisementStatusModule module;

  private AdvertisementStatusModule_ProvideBackgroundDispatcherFactory(
      AdvertisementStatusModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideBackgroundDispatcher(module);
  }

  public static AdvertisementStatusModule_ProvideBackgroundDispatcherFactory create(
      AdvertisementStatusModule module) {
    return new AdvertisementStatusModule_ProvideBackgroundDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideBackgroundDispatcher(AdvertisementStatusModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null dispatcher.
    return Preconditions.checkNotNullFromProvides(module.provideBackgroundDispatcher());
  }
}
