/*
 * Builds a SetPaidStatusListener around the PayMailManager that the provider yields at the moment
 * of each get() call.
 */
package com.meltarix.portal.premium;

import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetPaidStatusListener_Factory implements Factory<SetPaidStatusListener> {
  public final Provider<PayMailManager> payMailManagerProvider;

  public SetPaidStatusListener_Factory(Provider<PayMailManager> payMailManagerProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public SetPaidStatusListener get() {
    return new SetPaidStatusListener(payMailManagerProvider.get());
  }
}
