/*
 * Fills the dependency fields of an existing NavigationDrawerViewModelFactory, acting as a Dagger
 * MembersInjector for that type. The caller supplies one javax.inject Provider per dependency,
 * through either the constructor or the static create method, and these are only stored at that
 * point. No provider is asked for a value until injectMembers runs. injectMembers then calls get()
 * on each provider in a fixed order and hands each result to the matching public static inject
 * method, which writes one field of the target object directly. The inject methods keep no state,
 * so a single field can also be set on its own without building an injector.
 */
package com.meltarix.portal.navigationDrawer.viewmodel;

import android.content.Context;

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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier list is empty, so none of the injected fields carries a qualifier annotation and
 * each dependency is matched by its type alone. For example, the CoroutineDispatcher field is
 * bound to whatever plain CoroutineDispatcher binding exists.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationDrawerViewModelFactory_MembersInjector implements MembersInjector<NavigationDrawerViewModelFactory> {
  // Kept as an unresolved Provider. This class calls get() only inside injectMembers, so building
  // the injector creates no Context or other dependency.
  private final Provider<Context> contextProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  // Declared only as a CoroutineDispatcher. Which dispatcher arrives depends entirely on the
  // binding that supplies this provider, not on anything in this class.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<DrawerAccountListRepo> drawerAccountListRepoProvider;

  // The element type is the concrete DefaultNavigationDrawerRepo rather than an interface. The
  // target field must therefore have that type or a supertype of it for the assignment in
  // injectNavigationDrawerRepo to compile.
  private final Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<PersistentCommandEnqueuer> commandEnqueuerProvider;

  // Unlike its neighbours, this field name has no extra Provider suffix, because the dependency
  // type CoroutinesProvider-style name CommandsProvider already ends in it. The field holds a
  // Provider of CommandsProvider, and only the resolved CommandsProvider reaches the target.
  private final Provider<CommandsProvider> commandsProvider;

  private final Provider<SpinnerStateManager> spinnerStateManagerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<AccountPickerStateManager> accountPickerStateManagerProvider;

  private final Provider<AlertCenterRepository> alertCenterRepositoryProvider;

  private final Provider<ESimRepository> esimRepositoryProvider;

  private final Provider<SelectedStateRepository> selectedStateRepositoryProvider;

  private final Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider;

  // The parameters are stored without null checks. A null provider is accepted here and only fails
  // later, with a NullPointerException at its get() call inside injectMembers, after every earlier
  // field has already been written.
  public NavigationDrawerViewModelFactory_MembersInjector(Provider<Context> contextProvider,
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
    // The order of these assignments has no effect, since they only copy references. The order
    // that matters at run time is the order of calls in injectMembers.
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

  // Static entry point that builds the injector but returns only the MembersInjector interface, so
  // callers do not depend on this concrete class. The parameters match the constructor one for one
  // and in the same order. Each parameter has a distinct type argument, so swapping two of them
  // fails to compile rather than silently misrouting a dependency.
  public static MembersInjector<NavigationDrawerViewModelFactory> create(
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
    // Forwards every argument unchanged and in the same order. Adding a dependency means extending
    // the fields, the constructor, this method, injectMembers and a new inject method together.
    return new NavigationDrawerViewModelFactory_MembersInjector(contextProvider, payMailManagerProvider, preferencesProvider, inAppUpdateHelperProvider, trackerHelperProvider, iapWrapperProvider, backgroundDispatcherProvider, featureManagerProvider, folderRepositoryProvider, drawerAccountListRepoProvider, navigationDrawerRepoProvider, pinLockManagerProvider, smartInboxPermissionStoreProvider, commandEnqueuerProvider, commandsProvider, spinnerStateManagerProvider, navigationDrawerManagerProvider, folderHelperWrapperProvider, accountPickerStateManagerProvider, alertCenterRepositoryProvider, esimRepositoryProvider, selectedStateRepositoryProvider, premiumProvisioningDataStorageProvider);
  }

  // Resolves each provider and writes the result into the given instance, one field at a time, in
  // the order below. For example, with target f, contextProvider.get() yields some Context c and
  // injectContext(f, c) sets f.context to c before payMailManagerProvider is touched. If any get()
  // throws, the fields already written stay set and the later ones keep whatever value they had. A
  // null returned by a provider is stored as null, because nothing here checks for it. Calling
  // this twice on the same object overwrites every field with fresh get() results.
  @Override
  public void injectMembers(NavigationDrawerViewModelFactory instance) {
    // Runs first, in constructor parameter order. Nothing in this class depends on that order, but
    // it fixes which fields are already set if a later provider fails.
    injectContext(instance, contextProvider.get());
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectInAppUpdateHelper(instance, inAppUpdateHelperProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectIapWrapper(instance, iapWrapperProvider.get());
    // The dispatcher is resolved once per injectMembers call and stored. Any later change in what
    // the provider would return does not reach an already injected factory.
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectDrawerAccountListRepo(instance, drawerAccountListRepoProvider.get());
    injectNavigationDrawerRepo(instance, navigationDrawerRepoProvider.get());
    injectPinLockManager(instance, pinLockManagerProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectCommandEnqueuer(instance, commandEnqueuerProvider.get());
    // The CoroutinesProvider-style field commandsProvider is the Provider here, while the
    // CommandsProvider value it returns is what gets written to the target.
    injectCommandsProvider(instance, commandsProvider.get());
    injectSpinnerStateManager(instance, spinnerStateManagerProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
    injectAccountPickerStateManager(instance, accountPickerStateManagerProvider.get());
    injectAlertCenterRepository(instance, alertCenterRepositoryProvider.get());
    injectEsimRepository(instance, esimRepositoryProvider.get());
    injectSelectedStateRepository(instance, selectedStateRepositoryProvider.get());
    // Last write. Once this returns without an exception, all twenty-three fields of the instance
    // have been assigned from their providers.
    injectPremiumProvisioningDataStorage(instance, premiumProvisioningDataStorageProvider.get());
  }

  // The annotation records the fully qualified target field that the method below writes.
  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.context")
  public static void injectContext(NavigationDrawerViewModelFactory instance, Context context) {
    // Plain field assignment with no setter, so the target class must keep a non-private field
    // named context visible from this package. Renaming or hiding that field breaks compilation
    // here. Any earlier value is simply replaced.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.payMailManager")
  public static void injectPayMailManager(NavigationDrawerViewModelFactory instance,
      PayMailManager payMailManager) {
    // Writes the value as given, with no null check. Calling this method alone leaves every other
    // field of the instance untouched.
    instance.payMailManager = payMailManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.preferences")
  public static void injectPreferences(NavigationDrawerViewModelFactory instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.inAppUpdateHelper")
  public static void injectInAppUpdateHelper(NavigationDrawerViewModelFactory instance,
      InAppUpdateHelper inAppUpdateHelper) {
    instance.inAppUpdateHelper = inAppUpdateHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.trackerHelper")
  public static void injectTrackerHelper(NavigationDrawerViewModelFactory instance,
      MailModuleTracker trackerHelper) {
    // The parameter and target field are named trackerHelper although the type is
    // MailModuleTracker. The assignment goes by the field name, so both names must stay in step
    // with the target class.
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.iapWrapper")
  public static void injectIapWrapper(NavigationDrawerViewModelFactory instance,
      IapWrapper iapWrapper) {
    instance.iapWrapper = iapWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.backgroundDispatcher")
  public static void injectBackgroundDispatcher(NavigationDrawerViewModelFactory instance,
      CoroutineDispatcher backgroundDispatcher) {
    // Stores the dispatcher reference only. Nothing here starts, switches or checks a coroutine
    // context.
    instance.backgroundDispatcher = backgroundDispatcher;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.featureManager")
  public static void injectFeatureManager(NavigationDrawerViewModelFactory instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.folderRepository")
  public static void injectFolderRepository(NavigationDrawerViewModelFactory instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.drawerAccountListRepo")
  public static void injectDrawerAccountListRepo(NavigationDrawerViewModelFactory instance,
      DrawerAccountListRepo drawerAccountListRepo) {
    instance.drawerAccountListRepo = drawerAccountListRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.navigationDrawerRepo")
  public static void injectNavigationDrawerRepo(NavigationDrawerViewModelFactory instance,
      DefaultNavigationDrawerRepo navigationDrawerRepo) {
    // The assignment compiles only while the target field type accepts a
    // DefaultNavigationDrawerRepo. Narrowing the field to an unrelated type would break this line.
    instance.navigationDrawerRepo = navigationDrawerRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.pinLockManager")
  public static void injectPinLockManager(NavigationDrawerViewModelFactory instance,
      PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.smartInboxPermissionStore")
  public static void injectSmartInboxPermissionStore(NavigationDrawerViewModelFactory instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.commandEnqueuer")
  public static void injectCommandEnqueuer(NavigationDrawerViewModelFactory instance,
      PersistentCommandEnqueuer commandEnqueuer) {
    // Takes an already resolved PersistentCommandEnqueuer. Callers using this method directly,
    // without injectMembers, decide themselves where the value comes from.
    instance.commandEnqueuer = commandEnqueuer;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.commandsProvider")
  public static void injectCommandsProvider(NavigationDrawerViewModelFactory instance,
      CommandsProvider commandsProvider) {
    // Receives the resolved CommandsProvider, not the javax.inject Provider held by the injector's
    // own field of the same name.
    instance.commandsProvider = commandsProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.spinnerStateManager")
  public static void injectSpinnerStateManager(NavigationDrawerViewModelFactory instance,
      SpinnerStateManager spinnerStateManager) {
    instance.spinnerStateManager = spinnerStateManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.navigationDrawerManager")
  public static void injectNavigationDrawerManager(NavigationDrawerViewModelFactory instance,
      NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.folderHelperWrapper")
  public static void injectFolderHelperWrapper(NavigationDrawerViewModelFactory instance,
      FolderHelperWrapper folderHelperWrapper) {
    instance.folderHelperWrapper = folderHelperWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.accountPickerStateManager")
  public static void injectAccountPickerStateManager(NavigationDrawerViewModelFactory instance,
      AccountPickerStateManager accountPickerStateManager) {
    // Direct write with no null check. A null here leaves the factory's accountPickerStateManager
    // field null.
    instance.accountPickerStateManager = accountPickerStateManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.alertCenterRepository")
  public static void injectAlertCenterRepository(NavigationDrawerViewModelFactory instance,
      AlertCenterRepository alertCenterRepository) {
    instance.alertCenterRepository = alertCenterRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.esimRepository")
  public static void injectEsimRepository(NavigationDrawerViewModelFactory instance,
      ESimRepository esimRepository) {
    // The method is spelled injectEsimRepository while its type is ESimRepository. The field it
    // writes is esimRepository, matching the annotation above.
    instance.esimRepository = esimRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.selectedStateRepository")
  public static void injectSelectedStateRepository(NavigationDrawerViewModelFactory instance,
      SelectedStateRepository selectedStateRepository) {
    instance.selectedStateRepository = selectedStateRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.premiumProvisioningDataStorage")
  public static void injectPremiumProvisioningDataStorage(
      NavigationDrawerViewModelFactory instance,
      PremiumProvisioningDataStorage premiumProvisioningDataStorage) {
    // Final single-field setter. Like the others, it is public and static, and it writes the field
    // directly, replacing any earlier value.
    instance.premiumProvisioningDataStorage = premiumProvisioningDataStorage;
  }
}
