/*
 * Builds a new RestUiController on each get() from six injected providers. Four dependencies are
 * fetched at call time. The folder management repo and the mail database are wrapped with
 * DoubleCheck.lazy, so each is obtained only when the controller first asks for it, and the Lazy
 * then keeps that value. The factory caches no controller of its own.
 */
package com.meltarix.portal.adapter;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.helper.FolderManager;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo_Factory;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.ui.utils.FolderListPersister_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RestUiController_Factory implements Factory {
  public final Provider<MailApplication> mailApplicationProvider;

  public final Provider<FolderListPersister> folderListPersisterProvider;

  public final Provider<FolderManagementRepo> folderManagementRepoProvider;

  public final Provider<MailDatabase> mailDatabaseProvider;

  public final Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;

  public final Provider<FolderManager> folderManagerProvider;

  /**
   * The persister and the repo arrive as concrete generated factories and are stored under the
   * wider Provider field types.
   */
  public RestUiController_Factory(
      Provider<MailApplication> mailApplicationProvider,
      FolderListPersister_Factory folderListPersisterProvider,
      FolderManagementRepo_Factory folderManagementRepoProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider,
      Provider<FolderManager> folderManagerProvider) {
    this.mailApplicationProvider = mailApplicationProvider;
    this.folderListPersisterProvider = folderListPersisterProvider;
    this.folderManagementRepoProvider = folderManagementRepoProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.folderToRestFolderResponseConverterProvider = folderToRestFolderResponseConverterProvider;
    this.folderManagerProvider = folderManagerProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match RestUiController's constructor. Fresh Lazy wrappers are made on
    // every call, so each controller has its own wrappers even when the underlying providers are
    // shared.
    return new RestUiController(mailApplicationProvider.get(), folderListPersisterProvider.get(), DoubleCheck.lazy(folderManagementRepoProvider), DoubleCheck.lazy(mailDatabaseProvider), folderToRestFolderResponseConverterProvider.get(), folderManagerProvider.get());
  }
}
