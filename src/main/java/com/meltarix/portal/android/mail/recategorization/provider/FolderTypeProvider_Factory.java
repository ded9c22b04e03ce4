/*
 * Creates a fresh FolderTypeProvider on every get() call from a folder repository, a
 * virtual-folder repository and a coroutine dispatcher. The three providers are stored once at
 * construction and are asked for their values only inside get(), so their own scoping decides
 * whether the injected instances are shared.
 */
package com.meltarix.portal.android.mail.recategorization.provider;

import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FolderTypeProvider_Factory implements Factory<FolderTypeProvider> {
  public final Provider<FolderRepository> folderRepositoryProvider;

  public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public FolderTypeProvider_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  /**
   * Each provider's get() runs once per call, left to right, matching the constructor's parameter
   * order.
   */
  @Override
  public FolderTypeProvider get() {
    return new FolderTypeProvider(folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), backgroundDispatcherProvider.get());
  }
}
