/*
 * Fetches a NetworkCommunicatorProvider from EsimInjectionModule. get() routes to the static
 * method, which calls the module's provider method and refuses a null result. The empty scope
 * metadata marks the binding as unscoped.
 */
package com.meltarix.portal.android.mail.esim.di;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EsimInjectionModule_ProvideNetworkCommunicatorProvider$esim_mailcomReleaseFactory implements Factory<NetworkCommunicatorProvider> {
  private final EsimInjectionModule module;

  public EsimInjectionModule_ProvideNetworkCommunicatorProvider$esim_mailcomReleaseFactory(
      EsimInjectionModule module) {
    this.module = module;
  }

  @Override
  public NetworkCommunicatorProvider get() {
    // With no scope and no caching, each get() asks the module again, so callers receive whatever
    // the module returns at that moment.
    return provideNetworkCommunicatorProvider$esim_mailcomRelease(module);
  }

  public static EsimInjectionModule_ProvideNetworkCommunicatorProvider$esim_mailcomReleaseFactory create(
      EsimInjectionModule module) {
    return new EsimInjectionModule_ProvideNetworkCommunicatorProvider$esim_mailcomReleaseFactory(module);
  }

  public static NetworkCommunicatorProvider provideNetworkCommunicatorProvider$esim_mailcomRelease(
      EsimInjectionModule instance) {
    // A null from the module raises NullPointerException here rather than reaching code that
    // depends on the provider.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkCommunicatorProvider$esim_mailcomRelease());
  }
}
