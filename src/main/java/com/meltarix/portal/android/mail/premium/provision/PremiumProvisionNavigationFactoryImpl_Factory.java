/*
 * Creates a new PremiumProvisionNavigationFactoryImpl on every get(), backed by the remote configs
 * repository.
 */
package com.meltarix.portal.android.mail.premium.provision;

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PremiumProvisionNavigationFactoryImpl_Factory implements Factory {
  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  /**
   * Takes the concrete module factory but stores it as a Provider of RemoteConfigsRepository. This
   * compiles only because that factory implements that interface, and no other kind of provider
   * can be passed in.
   */
  public PremiumProvisionNavigationFactoryImpl_Factory(
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider) {
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public final Object get() {
    return new PremiumProvisionNavigationFactoryImpl(remoteConfigsRepositoryProvider.get());
  }
}
