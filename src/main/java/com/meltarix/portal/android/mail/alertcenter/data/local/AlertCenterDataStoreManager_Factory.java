/*
 * Builds AlertCenterDataStoreManager objects for Dagger by taking a Context from the provider on
 * each get() and passing it to the static newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.mail.alertcenter.data.local;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlertCenterDataStoreManager_Factory implements Factory<AlertCenterDataStoreManager> {
  private final Provider<Context> appContextProvider;

  private AlertCenterDataStoreManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AlertCenterDataStoreManager get() {
    return newInstance(appContextProvider.get());
  }

  public static AlertCenterDataStoreManager_Factory create(
      Provider<Context> appContextProvider) {
    return new AlertCenterDataStoreManager_Factory(appContextProvider);
  }

  /**
   * Callers that already hold a Context can use this directly and skip the provider; get() routes
   * through it as well, so both paths construct the same way.
   */
  public static AlertCenterDataStoreManager newInstance(Context appContext) {
    return new AlertCenterDataStoreManager(appContext);
  }
}
