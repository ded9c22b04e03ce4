/*
 * Produces MainFragmentViewModelFactory objects for Dagger from ten dependency providers: an app
 * Context, preferences, folder and signature helpers, folder and inbox repositories, a tracker,
 * the smart-inbox permission store, a selected-state repository and a background coroutine
 * dispatcher. The constructor and create only store the providers, and get() resolves all ten and
 * forwards them through newInstance to the MainFragmentViewModelFactory constructor. Because this
 * class implements Factory, and so Provider, it can be handed to other generated code, such as a
 * members injector, wherever a Provider<MainFragmentViewModelFactory> is needed.
 */
package com.meltarix.portal.ui.main;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.MailSignatureUpdater;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainFragmentViewModelFactory_Factory implements Factory<MainFragmentViewModelFactory> {
  // Every provider field is final and set once in the constructor, so a factory instance always
  // resolves through the same ten providers.
  private final Provider<Context> appContextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<MailSignatureUpdater> mailSignatureUpdaterProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailModuleTracker> mailModuleTrackerProvider;

  private final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<SelectedStateRepository> selectedStateRepositoryProvider;

  // The dispatcher arrives as a plain CoroutineDispatcher with no qualifier in this file, so which
  // dispatcher is bound is decided by the Dagger graph, not here.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public MainFragmentViewModelFactory_Factory(Provider<Context> appContextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailSignatureUpdater> mailSignatureUpdaterProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    // Assignments only: no provider is called and nothing is null-checked, so construction is
    // cheap and a missing dependency surfaces at the first get().
    this.appContextProvider = appContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.mailSignatureUpdaterProvider = mailSignatureUpdaterProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailModuleTrackerProvider = mailModuleTrackerProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.selectedStateRepositoryProvider = selectedStateRepositoryProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public MainFragmentViewModelFactory get() {
    // Each call queries all ten providers once, left to right in parameter order, and builds a new
    // MainFragmentViewModelFactory; calling get() twice yields two distinct factories even if the
    // providers return shared dependencies.
    return newInstance(appContextProvider.get(), preferencesProvider.get(), folderHelperWrapperProvider.get(), mailSignatureUpdaterProvider.get(), virtualFolderRepositoryProvider.get(), mailModuleTrackerProvider.get(), oneInboxRepositoryProvider.get(), smartInboxPermissionStoreProvider.get(), selectedStateRepositoryProvider.get(), backgroundDispatcherProvider.get());
  }

  // Static entry point that generated component code can use instead of the constructor; it does
  // no caching and returns a new factory on every call.
  public static MainFragmentViewModelFactory_Factory create(Provider<Context> appContextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailSignatureUpdater> mailSignatureUpdaterProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new MainFragmentViewModelFactory_Factory(appContextProvider, preferencesProvider, folderHelperWrapperProvider, mailSignatureUpdaterProvider, virtualFolderRepositoryProvider, mailModuleTrackerProvider, oneInboxRepositoryProvider, smartInboxPermissionStoreProvider, selectedStateRepositoryProvider, backgroundDispatcherProvider);
  }

  // Bypasses the providers entirely, so tests or manual wiring can pass concrete dependencies. The
  // parameter order must stay in step with the MainFragmentViewModelFactory constructor, since
  // get() relies on this method.
  public static MainFragmentViewModelFactory newInstance(Context appContext,
      Preferences preferences, FolderHelperWrapper folderHelperWrapper,
      MailSignatureUpdater mailSignatureUpdater, VirtualFolderRepository virtualFolderRepository,
      MailModuleTracker mailModuleTracker, OneInboxRepository oneInboxRepository,
      SmartInboxPermissionStore smartInboxPermissionStore,
      SelectedStateRepository selectedStateRepository, CoroutineDispatcher backgroundDispatcher) {
    return new MainFragmentViewModelFactory(appContext, preferences, folderHelperWrapper, mailSignatureUpdater, virtualFolderRepository, mailModuleTracker, oneInboxRepository, smartInboxPermissionStore, selectedStateRepository, backgroundDispatcher);
  }
}
