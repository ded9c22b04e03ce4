/*
 * Builds TrustedDialogDataStoreManager objects from an application Context. Unlike the config
 * block factories, it passes the dependency directly: get pulls the Context from its provider on
 * each call and hands it to newInstance, and the metadata records no scope or qualifier.
 */
package com.meltarix.portal.manager;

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
public final class TrustedDialogDataStoreManager_Factory implements Factory<TrustedDialogDataStoreManager> {
  private final Provider<Context> appContextProvider;

  public TrustedDialogDataStoreManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public TrustedDialogDataStoreManager get() {
    // Each call constructs a new manager; whether one is shared depends on how the graph uses this
    // factory.
    return newInstance(appContextProvider.get());
  }

  public static TrustedDialogDataStoreManager_Factory create(
      Provider<Context> appContextProvider) {
    return new TrustedDialogDataStoreManager_Factory(appContextProvider);
  }

  public static TrustedDialogDataStoreManager newInstance(Context appContext) {
    return new TrustedDialogDataStoreManager(appContext);
  }
}
