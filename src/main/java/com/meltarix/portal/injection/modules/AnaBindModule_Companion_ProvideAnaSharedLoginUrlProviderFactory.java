/*
 * Exposes SharedLoginUrlProviderImpl under the SharedLoginUrlProvider interface by delegating each
 * get() to the implementation's factory.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.ottjump.SharedLoginUrlProviderImpl;
import com.meltarix.portal.account.ottjump.SharedLoginUrlProviderImpl_Factory;
import com.meltarix.portal.android.mail.ana.fallback.SharedLoginUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnaBindModule_Companion_ProvideAnaSharedLoginUrlProviderFactory implements Factory<SharedLoginUrlProvider> {
  public final Provider<SharedLoginUrlProviderImpl> implProvider;

  /**
   * Accepts the concrete SharedLoginUrlProviderImpl_Factory but stores it as a Provider, so
   * whether get() returns a new or a shared instance is decided by that factory alone.
   */
  public AnaBindModule_Companion_ProvideAnaSharedLoginUrlProviderFactory(
      SharedLoginUrlProviderImpl_Factory implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public SharedLoginUrlProvider get() {
    return implProvider.get();
  }
}
