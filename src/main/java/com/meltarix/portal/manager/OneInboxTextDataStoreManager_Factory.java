/*
 * Creates OneInboxTextDataStoreManager instances from the Context its provider supplies.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope and no qualifier are recorded, so the Context binding is unqualified and this factory
 * returns a new manager from every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneInboxTextDataStoreManager_Factory implements Factory<OneInboxTextDataStoreManager> {
  private final Provider<Context> appContextProvider;

  public OneInboxTextDataStoreManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OneInboxTextDataStoreManager get() {
    // The Context is resolved eagerly on each call rather than wrapped in a Lazy.
    return newInstance(appContextProvider.get());
  }

  public static OneInboxTextDataStoreManager_Factory create(
      Provider<Context> appContextProvider) {
    return new OneInboxTextDataStoreManager_Factory(appContextProvider);
  }

  public static OneInboxTextDataStoreManager newInstance(Context appContext) {
    return new OneInboxTextDataStoreManager(appContext);
  }
}
