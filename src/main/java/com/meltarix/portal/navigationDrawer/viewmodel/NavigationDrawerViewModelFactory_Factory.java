/*
 * Builds a NavigationDrawerViewModelFactory in two stages from twenty-five javax.inject providers
 * stored at construction. get first calls newInstance with the saved-state owner and the
 * default-arguments Bundle, the only two constructor values. It then writes the other twenty-three
 * dependencies into the new object through the static setters of
 * NavigationDrawerViewModelFactory_MembersInjector. Every get call builds a new factory object and
 * asks each provider again, while create and the constructor only hold the providers. Because
 * injection follows construction, the built object's constructor runs before any of those
 * twenty-three fields are set.
 */
package com.meltarix.portal.navigationDrawer.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.android.mail.commons.esim.ESimRepository;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.android.mail.premium.provision.data.PremiumProvisioningDataStorage;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds only final provider references and no other state, so the same instance can be asked for
 * any number of factories.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class NavigationDrawerViewModelFactory_Factory implements Factory<NavigationDrawerViewModelFactory> {
  /**
   * The owner and defaultArgs providers feed the constructor. Every provider declared after them
   * feeds a field setter in get.
   */
  private final Provider<SavedStateRegistryOwner> ownerProvider;

  /**
   * The Bundle is taken from its provider on each get call, so each new factory receives whatever
   * Bundle the binding supplies at that moment.
   */
  private final Provider<Bundle> defaultArgsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<DrawerAccountListRepo> drawerAccountListRepoProvider;

  private final Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<PersistentCommandEnqueuer> commandEnqueuerProvider;

  /**
   * Unlike its neighbours, this field is named after the type it supplies. It is a Provider of
   * CommandsProvider, and calling get on it returns the CommandsProvider that gets injected.
   */
  private final Provider<CommandsProvider> commandsProvider;

  private final Provider<SpinnerStateManager> spinnerStateManagerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<AccountPickerStateManager> accountPickerStateManagerProvider;

  private final Provider<AlertCenterRepository> alertCenterRepositoryProvider;

  private final Provider<ESimRepository> esimRepositoryProvider;

  private final Provider<SelectedStateRepository> selectedStateRepositoryProvider;

  private final Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider;

  /**
   * Stores each provider without calling it, so nothing is created until get runs. The parameters
   * match create in order. Every provider type here is distinct, and Provider generics are
   * invariant, so a reordered argument fails to compile instead of wiring the wrong value.
   */
  public NavigationDrawerViewModelFactory_Factory(Provider<SavedStateRegistryOwner> ownerProvider,
      Provider<Bundle> defaultArgsProvider, Provider<Context> contextProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<DrawerAccountListRepo> drawerAccountListRepoProvider,
      Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<CommandsProvider> commandsProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<AccountPickerStateManager> accountPickerStateManagerProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<ESimRepository> esimRepositoryProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider,
      Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider) {
    this.ownerProvider = ownerProvider;
    this.defaultArgsProvider = defaultArgsProvider;
    // Context is injected as a field after construction rather than passed to the constructor, so
    // the constructor of the built object cannot use it.
    this.contextProvider = contextProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.inAppUpdateHelperProvider = inAppUpdateHelperProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.iapWrapperProvider = iapWrapperProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.drawerAccountListRepoProvider = drawerAccountListRepoProvider;
    this.navigationDrawerRepoProvider = navigationDrawerRepoProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.commandEnqueuerProvider = commandEnqueuerProvider;
    this.commandsProvider = commandsProvider;
    this.spinnerStateManagerProvider = spinnerStateManagerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.accountPickerStateManagerProvider = accountPickerStateManagerProvider;
    this.alertCenterRepositoryProvider = alertCenterRepositoryProvider;
    this.esimRepositoryProvider = esimRepositoryProvider;
    this.selectedStateRepositoryProvider = selectedStateRepositoryProvider;
    this.premiumProvisioningDataStorageProvider = premiumProvisioningDataStorageProvider;
  }

  /**
   * A provider that throws here propagates its exception out of get, and no factory is returned.
   */
  @Override
  public NavigationDrawerViewModelFactory get() {
    // The owner and defaultArgs are fetched first and used by the constructor. At this point the
    // new object has received none of the values set below.
    NavigationDrawerViewModelFactory instance = newInstance(ownerProvider.get(), defaultArgsProvider.get());
    // Each line asks one provider for a value and hands it to the matching static setter, in fixed
    // order. If a provider throws partway through, the half-filled instance is dropped with only
    // the earlier fields set.
    NavigationDrawerViewModelFactory_MembersInjector.injectContext(instance, contextProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPayMailManager(instance, payMailManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectInAppUpdateHelper(instance, inAppUpdateHelperProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectIapWrapper(instance, iapWrapperProvider.get());
    // The CoroutineDispatcher comes from its provider like every other value, so which dispatcher
    // the factory holds is decided by its binding and not fixed in this class.
    NavigationDrawerViewModelFactory_MembersInjector.injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFolderRepository(instance, folderRepositoryProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectDrawerAccountListRepo(instance, drawerAccountListRepoProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerRepo(instance, navigationDrawerRepoProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectCommandEnqueuer(instance, commandEnqueuerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectCommandsProvider(instance, commandsProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectSpinnerStateManager(instance, spinnerStateManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectAccountPickerStateManager(instance, accountPickerStateManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectAlertCenterRepository(instance, alertCenterRepositoryProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectEsimRepository(instance, esimRepositoryProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectSelectedStateRepository(instance, selectedStateRepositoryProvider.get());
    // Last setter. Only after it runs does the instance hold all twenty-three injected values.
    NavigationDrawerViewModelFactory_MembersInjector.injectPremiumProvisioningDataStorage(instance, premiumProvisioningDataStorageProvider.get());
    // The result is not cached, so a second get call returns a distinct factory. Its dependencies
    // may still be shared if their providers return the same objects.
    return instance;
  }

  /**
   * Static builder with the same parameters, in the same order, as the constructor. Each call
   * wraps the given providers in a new, independent Factory.
   */
  public static NavigationDrawerViewModelFactory_Factory create(
      Provider<SavedStateRegistryOwner> ownerProvider, Provider<Bundle> defaultArgsProvider,
      Provider<Context> contextProvider, Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<DrawerAccountListRepo> drawerAccountListRepoProvider,
      Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<CommandsProvider> commandsProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<AccountPickerStateManager> accountPickerStateManagerProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<ESimRepository> esimRepositoryProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider,
      Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider) {
    return new NavigationDrawerViewModelFactory_Factory(ownerProvider, defaultArgsProvider, contextProvider, payMailManagerProvider, preferencesProvider, inAppUpdateHelperProvider, trackerHelperProvider, iapWrapperProvider, backgroundDispatcherProvider, featureManagerProvider, folderRepositoryProvider, drawerAccountListRepoProvider, navigationDrawerRepoProvider, pinLockManagerProvider, smartInboxPermissionStoreProvider, commandEnqueuerProvider, commandsProvider, spinnerStateManagerProvider, navigationDrawerManagerProvider, folderHelperWrapperProvider, accountPickerStateManagerProvider, alertCenterRepositoryProvider, esimRepositoryProvider, selectedStateRepositoryProvider, premiumProvisioningDataStorageProvider);
  }

  /**
   * Runs only the constructor, with no field injection. An object made here has none of the
   * twenty-three injected dependencies until the setters are applied as get does. The owner and
   * defaultArgs values are passed through without any check.
   */
  public static NavigationDrawerViewModelFactory newInstance(SavedStateRegistryOwner owner,
      Bundle defaultArgs) {
    return new NavigationDrawerViewModelFactory(owner, defaultArgs);
  }
}
