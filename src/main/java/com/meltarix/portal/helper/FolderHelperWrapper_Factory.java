/*
 * Supplies FolderHelperWrapper objects to Dagger, built from a folder repository, a virtual folder
 * repository and a coroutine dispatcher. The component calls create once with three providers,
 * then calls get whenever it needs an instance. get reads each provider and passes the results to
 * newInstance, which calls the constructor directly.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the Reusable scope for the binding; the factory itself caches nothing, so any reuse of
 * instances is handled by the component around it.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FolderHelperWrapper_Factory implements Factory<FolderHelperWrapper> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public FolderHelperWrapper_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public FolderHelperWrapper get() {
    // Providers are read in constructor-argument order on each call, so each call builds a new
    // FolderHelperWrapper from whatever each provider returns at that moment.
    return newInstance(folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), backgroundDispatcherProvider.get());
  }

  // Static entry point used in place of the constructor; it only stores the three providers.
  public static FolderHelperWrapper_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new FolderHelperWrapper_Factory(folderRepositoryProvider, virtualFolderRepositoryProvider, backgroundDispatcherProvider);
  }

  // Skips the providers, for callers that already hold all three dependencies.
  public static FolderHelperWrapper newInstance(FolderRepository folderRepository,
      VirtualFolderRepository virtualFolderRepository, CoroutineDispatcher backgroundDispatcher) {
    return new FolderHelperWrapper(folderRepository, virtualFolderRepository, backgroundDispatcher);
  }
}
