/*
 * Builds FolderManagementViewModelFactory objects from eight providers, one per constructor
 * argument. The constructor and create only store the providers, and nothing is resolved until get
 * runs. get asks every provider for a value and passes the values to newInstance, which calls the
 * FolderManagementViewModelFactory constructor in the same positional order. newInstance can also
 * be called directly with ready values, skipping the providers entirely.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.android.mail.premium.provision.data.PremiumProvisioningDataStorage;
import com.meltarix.portal.tracking.foldermanagement.FolderManagementTrackerManager;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.utils.FolderListPersister;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class FolderManagementViewModelFactory_Factory implements Factory<FolderManagementViewModelFactory> {
  /**
   * The provider fields are final and set only in the constructor. They are not null-checked here,
   * so a null provider surfaces as a NullPointerException only when get first uses it.
   */
  private final Provider<FolderManagementRepo> folderManagementRepoProvider;

  private final Provider<FolderListPersister> folderListPersisterProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Holds a provider of the MailRefresherProvider object itself. get calls .get() on it once to
   * obtain that object, not some value the object produces.
   */
  private final Provider<MailRefresherProvider> mailRefresherProvider;

  private final Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider;

  private final Provider<FolderManagementTrackerManager> folderManagementTrackerManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider;

  public FolderManagementViewModelFactory_Factory(
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<FolderListPersister> folderListPersisterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider,
      Provider<FolderManagementTrackerManager> folderManagementTrackerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider) {
    this.folderManagementRepoProvider = folderManagementRepoProvider;
    this.folderListPersisterProvider = folderListPersisterProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailRefresherProvider = mailRefresherProvider;
    this.iapEntryPointDataCreatorProvider = iapEntryPointDataCreatorProvider;
    this.folderManagementTrackerManagerProvider = folderManagementTrackerManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.premiumProvisioningDataStorageProvider = premiumProvisioningDataStorageProvider;
  }

  /**
   * Every call resolves all eight providers in constructor order and returns a new
   * FolderManagementViewModelFactory. This class keeps no cache, so whether two calls share a
   * repository, preferences or other dependency is decided only by the bindings behind the
   * providers.
   */
  @Override
  public FolderManagementViewModelFactory get() {
    return newInstance(folderManagementRepoProvider.get(), folderListPersisterProvider.get(), preferencesProvider.get(), mailRefresherProvider.get(), iapEntryPointDataCreatorProvider.get(), folderManagementTrackerManagerProvider.get(), featureManagerProvider.get(), premiumProvisioningDataStorageProvider.get());
  }

  /**
   * Stores the providers without resolving any of them. A provider whose binding cannot yet
   * produce a value causes no failure until get is called.
   */
  public static FolderManagementViewModelFactory_Factory create(
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<FolderListPersister> folderListPersisterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider,
      Provider<FolderManagementTrackerManager> folderManagementTrackerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider) {
    return new FolderManagementViewModelFactory_Factory(folderManagementRepoProvider, folderListPersisterProvider, preferencesProvider, mailRefresherProvider, iapEntryPointDataCreatorProvider, folderManagementTrackerManagerProvider, featureManagerProvider, premiumProvisioningDataStorageProvider);
  }

  /**
   * Arguments are passed straight to the FolderManagementViewModelFactory constructor in the same
   * order. Any change to that constructor's parameter list must be mirrored in this signature, in
   * the call here and in get.
   */
  public static FolderManagementViewModelFactory newInstance(FolderManagementRepo folderManagementRepo,
      FolderListPersister folderListPersister, Preferences preferences,
      MailRefresherProvider mailRefresherProvider,
      IAPEntryPointDataCreator iapEntryPointDataCreator,
      FolderManagementTrackerManager folderManagementTrackerManager,
      FeatureManager featureManager,
      PremiumProvisioningDataStorage premiumProvisioningDataStorage) {
    return new FolderManagementViewModelFactory(folderManagementRepo, folderListPersister, preferences, mailRefresherProvider, iapEntryPointDataCreator, folderManagementTrackerManager, featureManager, premiumProvisioningDataStorage);
  }
}
