/*
 * Creates NotificationDelayDataStoreManager instances, the type NotificationConfigBlock receives,
 * from the Context supplied by its provider.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty: no scope is recorded for the manager and no qualifier for
 * the Context. Every get() here builds a new manager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationDelayDataStoreManager_Factory implements Factory<NotificationDelayDataStoreManager> {
  private final Provider<Context> appContextProvider;

  public NotificationDelayDataStoreManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NotificationDelayDataStoreManager get() {
    // The Context is fetched from its provider on each call and handed over directly, with no Lazy
    // wrapper.
    return newInstance(appContextProvider.get());
  }

  public static NotificationDelayDataStoreManager_Factory create(
      Provider<Context> appContextProvider) {
    return new NotificationDelayDataStoreManager_Factory(appContextProvider);
  }

  public static NotificationDelayDataStoreManager newInstance(Context appContext) {
    return new NotificationDelayDataStoreManager(appContext);
  }
}
