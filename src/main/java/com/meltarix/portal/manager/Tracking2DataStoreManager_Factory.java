/*
 * Builds a new Tracking2DataStoreManager on each request from the application context its provider
 * supplies.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Tracking2DataStoreManager_Factory implements Factory<Tracking2DataStoreManager> {
  public final Provider<Context> appContextProvider;

  public Tracking2DataStoreManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Tracking2DataStoreManager get() {
    return new Tracking2DataStoreManager(appContextProvider.get());
  }
}
