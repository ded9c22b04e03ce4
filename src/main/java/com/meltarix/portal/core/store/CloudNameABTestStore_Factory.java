/*
 * Creates CloudNameABTestStore objects for Dagger from a provided Context. The constructor and
 * create only keep the provider, and each get resolves the context at that moment and builds a new
 * store through newInstance.
 */
package com.meltarix.portal.core.store;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudNameABTestStore_Factory implements Factory<CloudNameABTestStore> {
  private final Provider<Context> appContextProvider;

  public CloudNameABTestStore_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CloudNameABTestStore get() {
    // Context lookup is deferred until here, so the store is built with whatever context the
    // provider returns at call time.
    return newInstance(appContextProvider.get());
  }

  public static CloudNameABTestStore_Factory create(Provider<Context> appContextProvider) {
    return new CloudNameABTestStore_Factory(appContextProvider);
  }

  public static CloudNameABTestStore newInstance(Context appContext) {
    return new CloudNameABTestStore(appContext);
  }
}
