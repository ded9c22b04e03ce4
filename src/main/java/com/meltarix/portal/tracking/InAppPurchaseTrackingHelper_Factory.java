/*
 * Supplies a new InAppPurchaseTrackingHelper on each get(); the Preferences and PayMailManager
 * providers are kept and called every time, but their results are discarded.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InAppPurchaseTrackingHelper_Factory implements Factory<InAppPurchaseTrackingHelper> {
  public final Provider<Preferences> preferencesProvider;

  public final Provider<PayMailManager> payMailManagerProvider;

  public InAppPurchaseTrackingHelper_Factory(Provider<Preferences> preferencesProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public InAppPurchaseTrackingHelper get() {
    // the dependencies are still resolved, but the helper takes none of them
    preferencesProvider.get();
    payMailManagerProvider.get();
    // Any work those two providers do when called, such as first creating a scoped instance, has
    // already run by the time the helper is built.
    return new InAppPurchaseTrackingHelper();
  }
}
