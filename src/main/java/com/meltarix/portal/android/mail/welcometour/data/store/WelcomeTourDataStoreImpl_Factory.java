/*
 * Raw-typed Dagger factory that builds a new WelcomeTourDataStoreImpl per get(), casting the value
 * held by its InstanceFactory to Context, so the cast throws if that value is not a Context.
 */
package com.meltarix.portal.android.mail.welcometour.data.store;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class WelcomeTourDataStoreImpl_Factory implements Factory {
  public final InstanceFactory appContextProvider;

  public WelcomeTourDataStoreImpl_Factory(InstanceFactory appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public final Object get() {
    return new WelcomeTourDataStoreImpl((Context) appContextProvider.get());
  }
}
