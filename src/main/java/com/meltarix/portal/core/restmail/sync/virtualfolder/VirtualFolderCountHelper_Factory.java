/*
 * Dagger factory for VirtualFolderCountHelper: every get() call pulls a VirtualFolderRepository
 * from the stored provider and wraps it in a newly constructed helper, so the factory caches
 * neither the repository nor the helper.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VirtualFolderCountHelper_Factory implements Factory<VirtualFolderCountHelper> {
  public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public VirtualFolderCountHelper_Factory(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public VirtualFolderCountHelper get() {
    return new VirtualFolderCountHelper(virtualFolderRepositoryProvider.get());
  }
}
