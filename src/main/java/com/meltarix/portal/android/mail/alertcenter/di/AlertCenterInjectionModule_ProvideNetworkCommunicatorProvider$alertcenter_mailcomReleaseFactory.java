/*
 * Obtains the NetworkCommunicatorProvider from the module through Dagger's Factory interface. get
 * delegates to the static method, which calls the module and turns a null result into a
 * NullPointerException. It is unscoped, and the component uses it without a caching wrapper, so
 * each resolution of the alert-center network communicator provider asks the module again.
 */
package com.meltarix.portal.android.mail.alertcenter.di;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlertCenterInjectionModule_ProvideNetworkCommunicatorProvider$alertcenter_mailcomReleaseFactory implements Factory<NetworkCommunicatorProvider> {
  private final AlertCenterInjectionModule module;

  public AlertCenterInjectionModule_ProvideNetworkCommunicatorProvider$alertcenter_mailcomReleaseFactory(
      AlertCenterInjectionModule module) {
    // The module is the factory's only state; it is held for the factory's lifetime and consulted
    // on every get.
    this.module = module;
  }

  @Override
  public NetworkCommunicatorProvider get() {
    return provideNetworkCommunicatorProvider$alertcenter_mailcomRelease(module);
  }

  public static AlertCenterInjectionModule_ProvideNetworkCommunicatorProvider$alertcenter_mailcomReleaseFactory create(
      AlertCenterInjectionModule module) {
    return new AlertCenterInjectionModule_ProvideNetworkCommunicatorProvider$alertcenter_mailcomReleaseFactory(module);
  }

  public static NetworkCommunicatorProvider provideNetworkCommunicatorProvider$alertcenter_mailcomRelease(
      AlertCenterInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkCommunicatorProvider$alertcenter_mailcomRelease());
  }
}
