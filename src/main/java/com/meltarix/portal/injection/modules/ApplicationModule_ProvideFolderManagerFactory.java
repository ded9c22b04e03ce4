/*
 * Wires FolderManager to six collaborators: the folder repository, the virtual folder repository,
 * the one-inbox repository, a folder type provider, a virtual folder provider and a coroutine
 * dispatcher. All six are fetched from their providers when get() is called and passed straight
 * into the constructor in that order. Each call therefore produces a new FolderManager, with no
 * instance kept by this factory.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.recategorization.provider.FolderTypeProvider;
import com.meltarix.portal.android.mail.recategorization.provider.FolderTypeProvider_Factory;
import com.meltarix.portal.helper.FolderManager;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplicationModule_ProvideFolderManagerFactory implements Factory {
  public final Provider<FolderRepository> folderRepositoryProvider;

  public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  /**
   * Holds the generated FolderTypeProvider factory passed to the constructor, viewed through the
   * generic Provider interface.
   */
  public final Provider<FolderTypeProvider> folderTypeProvider;

  public final Provider<VirtualFolderProvider> virtualFolderProvider;

  /**
   * Supplies the dispatcher handed to FolderManager. Which dispatcher that is depends on the
   * binding behind this provider, not on this factory.
   */
  public final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ApplicationModule_ProvideFolderManagerFactory(ApplicationModule module,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      FolderTypeProvider_Factory folderTypeProvider,
      Provider<VirtualFolderProvider> virtualFolderProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
    this.folderTypeProvider = folderTypeProvider;
    this.virtualFolderProvider = virtualFolderProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public final Object get() {
    FolderRepository folderRepository = folderRepositoryProvider.get();
    VirtualFolderRepository virtualFolderRepository = virtualFolderRepositoryProvider.get();
    OneInboxRepository oneInboxRepository = oneInboxRepositoryProvider.get();
    // The locals typeProvider and folderProvider hold instances obtained from the two provider
    // fields. Their names differ from the fields, so the instances are not confused with the
    // providers that produced them.
    FolderTypeProvider typeProvider = folderTypeProvider.get();
    VirtualFolderProvider folderProvider = virtualFolderProvider.get();
    CoroutineDispatcher coroutineDispatcher = coroutineDispatcherProvider.get();
    return new FolderManager(folderRepository, virtualFolderRepository, oneInboxRepository, typeProvider, folderProvider, coroutineDispatcher);
  }
}
