/*
 * Builds a SmartHeaderTypeProvider whenever Dagger asks for one, taking a VirtualFolderRepository
 * from the stored provider at that moment rather than when this factory is constructed.
 */
package com.meltarix.portal.smartinbox;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmartHeaderTypeProvider_Factory implements Factory {
  public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public SmartHeaderTypeProvider_Factory(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Each call returns a new instance, and the repository is fetched again; no caching happens at
    // this level.
    return new SmartHeaderTypeProvider(virtualFolderRepositoryProvider.get());
  }
}
