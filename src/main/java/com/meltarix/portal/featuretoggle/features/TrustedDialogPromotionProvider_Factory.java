/*
 * Dagger factory that builds a TrustedDialogPromotionProvider around a deferred
 * RemoteConfigsRepository.
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrustedDialogPromotionProvider_Factory
    implements Factory<TrustedDialogPromotionProvider> {
  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  /**
   * Takes the module's generated repository factory directly and keeps it only as a Provider.
   */
  public TrustedDialogPromotionProvider_Factory(
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider) {
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  /**
   * Creating the promotion provider does not touch the repository. The Lazy from DoubleCheck.lazy
   * fetches it on first read and returns that same value afterwards, but each call gets its own
   * Lazy.
   */
  @Override
  public TrustedDialogPromotionProvider get() {
    return new TrustedDialogPromotionProvider(DoubleCheck.lazy(remoteConfigsRepositoryProvider));
  }
}
