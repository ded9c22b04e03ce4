/*
 * Builds an InterstitialFeatureFlagsManager from the application Context and a lazily resolved
 * remote configs repository, fetching the context immediately on each get call.
 */
package com.meltarix.portal.android.mail.featuretoggle.features.interstitial;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class InterstitialFeatureFlagsManager_Factory implements Factory {
  public final Provider<Context> appContextProvider;

  public final InstanceFactory remoteConfigsRepositoryProvider;

  public InterstitialFeatureFlagsManager_Factory(Provider appContextProvider,
      InstanceFactory remoteConfigsRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public final Object get() {
    Context appContext = appContextProvider.get();
    // DoubleCheck.lazy wraps the instance factory so the repository is obtained once, on first
    // use, and then reused; each manager gets its own Lazy wrapper.
    return new InterstitialFeatureFlagsManager(appContext, DoubleCheck.lazy(remoteConfigsRepositoryProvider));
  }
}
