/*
 * Supplies InboxAdManager instances built from a remote configs repository and an ad dependency
 * provider, both fetched when get() runs. The ad dependency source arrives as a DelegateFactory,
 * the Dagger type used to close a dependency cycle.
 */
package com.meltarix.portal.android.mail.advertising.data.preferences;

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxAdManager_Factory implements Factory<InboxAdManager> {
  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public final Provider<AdDependencyProvider> adDependencyProvider;

  /**
   * A DelegateFactory has no target until its delegate is set, so get() here must not run before
   * that wiring is complete, or the delegate lookup fails.
   */
  public InboxAdManager_Factory(RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider,
      DelegateFactory adDependencyProvider) {
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.adDependencyProvider = adDependencyProvider;
  }

  @Override
  public final InboxAdManager get() {
    return new InboxAdManager(remoteConfigsRepositoryProvider.get(), adDependencyProvider.get());
  }
}
