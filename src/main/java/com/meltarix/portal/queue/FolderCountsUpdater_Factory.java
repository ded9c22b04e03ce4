/*
 * Builds FolderCountsUpdater objects for Dagger from three providers: a folder repository, a
 * virtual-folder repository and a count helper. The constructor only stores them.
 */
package com.meltarix.portal.queue;

import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FolderCountsUpdater_Factory implements Factory<FolderCountsUpdater> {
  public final Provider<FolderRepository> folderRepositoryProvider;

  public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public final Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

  public FolderCountsUpdater_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.virtualFolderCountHelperProvider = virtualFolderCountHelperProvider;
  }

  /**
   * Calls each provider's get on every call, so each FolderCountsUpdater is new, while its
   * dependencies are new or shared as each provider's own scoping decides. The arguments are
   * positional and must stay in the FolderCountsUpdater constructor's order.
   */
  @Override
  public FolderCountsUpdater get() {
    return new FolderCountsUpdater(folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), virtualFolderCountHelperProvider.get());
  }
}
