/*
 * Dagger factory that creates an AdvertisementHelperProvider around the AdDependencyProvider it
 * gets from a delegate factory on each get() call.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdvertisementHelperProvider_Factory
    implements Factory<AdvertisementHelperProvider> {
  public final Provider<AdDependencyProvider> adDependencyProvider;

  /**
   * A DelegateFactory must have its delegate set before get() runs here, or resolving it fails.
   */
  public AdvertisementHelperProvider_Factory(DelegateFactory<AdDependencyProvider> adDependencyProvider) {
    this.adDependencyProvider = adDependencyProvider;
  }

  @Override
  public AdvertisementHelperProvider get() {
    return new AdvertisementHelperProvider(adDependencyProvider.get());
  }
}
