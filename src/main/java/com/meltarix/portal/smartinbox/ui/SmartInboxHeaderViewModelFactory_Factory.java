/*
 * Creates SmartInboxHeaderViewModelFactory instances for Dagger. The constructor only stores six
 * providers: permission store, preferences, background dispatcher, tracker, mail repository and
 * folder manager. Nothing is resolved until get(), which pulls one value from each provider and
 * passes them straight into the constructor. Every call yields a new object, built from whatever
 * instances the providers hand out then.
 */
package com.meltarix.portal.smartinbox.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.helper.FolderManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SmartInboxHeaderViewModelFactory_Factory implements Factory {
  public final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public final Provider<MailModuleTracker> trackerProvider;

  public final Provider<MailRepository> mailRepositoryProvider;

  public final Provider<FolderManager> folderManagerProvider;

  /**
   * Only the providers are stored here, so building this factory never touches the dependencies
   * themselves.
   */
  public SmartInboxHeaderViewModelFactory_Factory(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderManager> folderManagerProvider) {
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.trackerProvider = trackerProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderManagerProvider = folderManagerProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the target constructor's parameter order exactly: permission
    // store, preferences, background dispatcher, tracker, mail repository, folder manager.
    // Swapping two providers of compatible types would compile but wire the wrong objects. Each
    // call resolves all six providers again.
    return new SmartInboxHeaderViewModelFactory(smartInboxPermissionStoreProvider.get(), preferencesProvider.get(), backgroundDispatcherProvider.get(), trackerProvider.get(), mailRepositoryProvider.get(), folderManagerProvider.get());
  }
}
