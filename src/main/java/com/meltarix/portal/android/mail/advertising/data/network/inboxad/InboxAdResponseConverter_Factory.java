/*
 * Supplies InboxAdResponseConverter instances by pulling a remote configs repository and a time
 * retriever from their providers on every get() call; nothing is cached here, so two calls yield
 * two separate converters.
 */
package com.meltarix.portal.android.mail.advertising.data.network.inboxad;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxAdResponseConverter_Factory implements Factory<InboxAdResponseConverter> {
  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  /**
   * The first argument must be the remote-configs module factory class itself; it is assigned to a
   * Provider<RemoteConfigsRepository> field, so that class has to implement that provider type.
   */
  public InboxAdResponseConverter_Factory(
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public final InboxAdResponseConverter get() {
    return new InboxAdResponseConverter(remoteConfigsRepositoryProvider.get(), timeRetrieverProvider.get());
  }
}
