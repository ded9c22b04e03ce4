/*
 * Creates IapCocosConfigDownloaderImpl from three providers: a command provider, a config updater
 * and a coroutine context for I/O work. The providers are read only inside get(), not in the
 * constructor, so each call builds a new downloader from whatever they return at that moment.
 */
package com.meltarix.portal.iap.repo;

import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class IapCocosConfigDownloaderImpl_Factory implements Factory<IapCocosConfigDownloaderImpl> {
  public final Provider<CocosCommandProvider> cocosCommandProvider;

  public final Provider<ConfigUpdater> configUpdaterProvider;

  public final Provider<CoroutineContext> ioDispatcherProvider;

  public IapCocosConfigDownloaderImpl_Factory(Provider<CocosCommandProvider> cocosCommandProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.cocosCommandProvider = cocosCommandProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public final IapCocosConfigDownloaderImpl get() {
    // Argument order must match the downloader constructor: commands, updater, then context.
    return new IapCocosConfigDownloaderImpl(cocosCommandProvider.get(), configUpdaterProvider.get(), ioDispatcherProvider.get());
  }
}
