/*
 * Dagger factory that constructs a Smadi2XDataStoreManager from an application Context; the
 * context provider is stored when the factory is created and queried again on each get, which
 * returns a new manager every time.
 */
package com.meltarix.portal.android.mail.smadi2.data.local;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Smadi2XDataStoreManager_Factory implements Factory<Smadi2XDataStoreManager> {
  private final Provider<Context> appContextProvider;

  public Smadi2XDataStoreManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Smadi2XDataStoreManager get() {
    // Only the Context comes from the graph; this factory does not memoize the manager itself.
    return newInstance(appContextProvider.get());
  }

  public static Smadi2XDataStoreManager_Factory create(Provider<Context> appContextProvider) {
    return new Smadi2XDataStoreManager_Factory(appContextProvider);
  }

  public static Smadi2XDataStoreManager newInstance(Context appContext) {
    return new Smadi2XDataStoreManager(appContext);
  }
}
