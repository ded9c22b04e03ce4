/*
 * Supplies a FolderHelperWrapper built from the folder repository, the virtual folder repository
 * and a coroutine dispatcher. Each get() resolves the three providers in that order and passes
 * them to the static provideFolderHelperWrapper. That method constructs the wrapper directly
 * instead of through a module method and rejects a null result. The binding is marked Singleton in
 * metadata, but the factory stores nothing between calls.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.FolderHelperWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideFolderHelperWrapperFactory implements Factory<FolderHelperWrapper> {
  private final ApplicationModule module;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  /**
   * The dispatcher is requested as an unqualified CoroutineDispatcher, so the wrapper runs on
   * whichever unqualified dispatcher binding the graph holds.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ApplicationModule_ProvideFolderHelperWrapperFactory(ApplicationModule module,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.module = module;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public FolderHelperWrapper get() {
    // Providers are resolved eagerly and left to right on each call. None is wrapped in a Lazy, so
    // all three dependencies exist before the wrapper is built, and an exception from any of them
    // prevents the wrapper from being built.
    return provideFolderHelperWrapper(module, folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static ApplicationModule_ProvideFolderHelperWrapperFactory create(ApplicationModule module,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ApplicationModule_ProvideFolderHelperWrapperFactory(module, folderRepositoryProvider, virtualFolderRepositoryProvider, coroutineDispatcherProvider);
  }

  public static FolderHelperWrapper provideFolderHelperWrapper(ApplicationModule instance,
      FolderRepository folderRepository, VirtualFolderRepository virtualFolderRepository,
      CoroutineDispatcher coroutineDispatcher) {
    // Parameter order must match the FolderHelperWrapper constructor.
    return Preconditions.checkNotNullFromProvides(new FolderHelperWrapper(folderRepository, virtualFolderRepository, coroutineDispatcher));
  }
}
