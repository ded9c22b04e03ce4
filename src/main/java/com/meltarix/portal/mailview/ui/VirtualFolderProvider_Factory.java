/*
 * Dagger factory for VirtualFolderProvider. It holds a provider for the virtual folder repository
 * and asks it for a value only when get builds an instance.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Reusable scope lets the component keep and share an instance; this factory itself builds a
 * new one on every get.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VirtualFolderProvider_Factory implements Factory<VirtualFolderProvider> {
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public VirtualFolderProvider_Factory(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public VirtualFolderProvider get() {
    return newInstance(virtualFolderRepositoryProvider.get());
  }

  public static VirtualFolderProvider_Factory create(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new VirtualFolderProvider_Factory(virtualFolderRepositoryProvider);
  }

  public static VirtualFolderProvider newInstance(VirtualFolderRepository virtualFolderRepository) {
    return new VirtualFolderProvider(virtualFolderRepository);
  }
}
