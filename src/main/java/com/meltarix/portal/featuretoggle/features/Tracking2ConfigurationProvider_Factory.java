/*
 * Dagger factory that builds a Tracking2ConfigurationProvider. The data store manager is not
 * resolved when the configuration provider is created; it is only wrapped in a Lazy.
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.manager.Tracking2DataStoreManager;
import com.meltarix.portal.manager.Tracking2DataStoreManager_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Tracking2ConfigurationProvider_Factory
    implements Factory<Tracking2ConfigurationProvider> {
  public final Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;

  /**
   * Takes the concrete generated factory type but stores it as a plain Provider, so get() does not
   * depend on which provider is behind it.
   */
  public Tracking2ConfigurationProvider_Factory(
      Tracking2DataStoreManager_Factory tracking2DataStoreManagerProvider) {
    this.tracking2DataStoreManagerProvider = tracking2DataStoreManagerProvider;
  }

  /**
   * DoubleCheck.lazy defers the data store manager until the Lazy is first read, then reuses that
   * value. Each call makes a new Lazy, so nothing is shared across configuration providers.
   */
  @Override
  public Tracking2ConfigurationProvider get() {
    return new Tracking2ConfigurationProvider(DoubleCheck.lazy(tracking2DataStoreManagerProvider));
  }
}
