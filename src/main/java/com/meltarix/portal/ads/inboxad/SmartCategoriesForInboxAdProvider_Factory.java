/*
 * Creates a SmartCategoriesForInboxAdProvider on each get(), giving it a lazy handle to the remote
 * configs repository. DoubleCheck.lazy defers fetching the repository until first use and then
 * returns that same instance. As a result, building the provider does not require the repository
 * to exist yet.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmartCategoriesForInboxAdProvider_Factory implements Factory {
  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public SmartCategoriesForInboxAdProvider_Factory(
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider) {
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public final Object get() {
    return new SmartCategoriesForInboxAdProvider(DoubleCheck.lazy(remoteConfigsRepositoryProvider));
  }
}
