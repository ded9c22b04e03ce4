/*
 * Builds a new UclPremiumResultListener on each get() call, handing it the UclRepository that the
 * stored provider supplies at that moment, so the repository is resolved when get() runs rather
 * than when the factory is built.
 */
package com.meltarix.portal.android.mail.ucl.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UclPremiumResultListener_Factory implements Factory<UclPremiumResultListener> {
  public final Provider<UclRepository> uclRepositoryProvider;

  public UclPremiumResultListener_Factory(Provider<UclRepository> uclRepositoryProvider) {
    this.uclRepositoryProvider = uclRepositoryProvider;
  }

  @Override
  public final UclPremiumResultListener get() {
    return new UclPremiumResultListener(uclRepositoryProvider.get());
  }
}
