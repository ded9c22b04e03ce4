/*
 * Supplies an IapPclValidator built from an injected paid-mail manager and an IapWrapper. The
 * IapWrapper comes from the shared IapWrapper_Factory instance rather than from a stored provider.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IapPclValidator_Factory implements Factory {
  public final Provider<PayMailManager> payMailManagerProvider;

  public IapPclValidator_Factory(Provider<PayMailManager> payMailManagerProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public final Object get() {
    // The cast is needed because the raw Factory's get() returns Object.
    return new IapPclValidator(payMailManagerProvider.get(), (IapWrapper) IapWrapper_Factory.InstanceHolder.INSTANCE.get());
  }
}
