/*
 * Supplies Dagger with an EndlessIbaUseCase built from a downloader, a background dispatcher and a
 * remote configs repository, each fetched from its source every time get() is called.
 */
package com.meltarix.portal.android.mail.advertising.domain.usecase.inboxad;

import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.EndlessIbaDownloader_Factory;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EndlessIbaUseCase_Factory implements Factory<EndlessIbaUseCase> {
  public final EndlessIbaDownloader_Factory endlessIbaDownloaderProvider;

  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  /**
   * Holds the concrete module factory given to the constructor under the wider Provider type, so
   * get() relies only on its get() method.
   */
  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public EndlessIbaUseCase_Factory(EndlessIbaDownloader_Factory endlessIbaDownloaderProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider) {
    this.endlessIbaDownloaderProvider = endlessIbaDownloaderProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public EndlessIbaUseCase get() {
    // Argument order must match the EndlessIbaUseCase constructor: downloader, then dispatcher,
    // then repository.
    return new EndlessIbaUseCase(endlessIbaDownloaderProvider.get(), backgroundDispatcherProvider.get(), remoteConfigsRepositoryProvider.get());
  }
}
