/*
 * Supplies the NetworkCommunicatorProvider.MobileContextListener from AdvertisementStatusModule as
 * a Dagger Factory. create wraps the module, and each get() runs the static
 * provideMobileContextListener, which calls the module afresh. Whether callers share one listener
 * therefore depends only on what the module returns.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.di;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for creating {@link AdvertisementStatusModule#provideMobileContextListener()}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisementStatusModule_ProvideMobileContextListenerFactory implements Factory<NetworkCommunicatorProvider.MobileContextListener> {
  /**
   * Set once at creation and asked again on every get().
   */
  private final AdvertisementStatusModule module;

  private AdvertisementStatusModule_ProvideMobileContextListenerFactory(
      AdvertisementStatusModule module) {
    this.module = module;
  }

  @Override
  public NetworkCommunicatorProvider.MobileContextListener get() {
    return provideMobileContextListener(module);
  }

  public static AdvertisementStatusModule_ProvideMobileContextListenerFactory create(
      AdvertisementStatusModule module) {
    return new AdvertisementStatusModule_ProvideMobileContextListenerFactory(module);
  }

  public static NetworkCommunicatorProvider.MobileContextListener provideMobileContextListener(
      AdvertisementStatusModule module) {
    // A null from the module ends in a NullPointerException here, so a null listener never reaches
    // the advertisement-status source factory.
    return Preconditions.checkNotNullFromProvides(module.provideMobileContextListener());
  }
}
