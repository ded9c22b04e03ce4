/*
 * Supplies a Smadi2ModuleAdapter by gathering twelve dependencies, from preferences and feature
 * flags through advertisement settings and the folder and inbox repositories to the app language,
 * and passing them to the module's provideSmadi2ModuleAdapter. Each dependency is held as a
 * Provider and resolved only when get() runs. The static method then forwards the values unchanged
 * and null-checks the result. No scope is recorded, so each get() resolves all twelve providers
 * and asks the module again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.android.mail.commons.util.AppLanguageProvider;
import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.smadi2.MobsiManagerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideSmadi2ModuleAdapterFactory implements Factory<Smadi2ModuleAdapter> {
  private final ApplicationModule module;

  private final Provider<Preferences> preferencesProvider;

  /**
   * This field is a Provider of the MailCommunicatorProvider type. Calling get() on it yields a
   * MailCommunicatorProvider object, which the module receives as is, not a communicator.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

  private final Provider<ApplicationHelper> applicationHelperProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  /**
   * Likewise, this is a Provider of MobsiManagerProvider. The module receives that provider object
   * itself, not a manager.
   */
  private final Provider<MobsiManagerProvider> mobsiManagerProvider;

  private final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  /**
   * Holds a Provider of AppLanguageProvider; its get() returns the AppLanguageProvider instance
   * handed to the module.
   */
  private final Provider<AppLanguageProvider> appLanguageProvider;

  /**
   * The constructor, create and the static method take their dependencies in the same order, and
   * arguments are passed by position. Because all twelve types differ, swapping two of them fails
   * to compile instead of silently passing the wrong object.
   */
  public ApplicationModule_ProvideSmadi2ModuleAdapterFactory(ApplicationModule module,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<DeviceTargetingHelper> deviceTargetingHelperProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MobsiManagerProvider> mobsiManagerProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      Provider<AppLanguageProvider> appLanguageProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.deviceTargetingHelperProvider = deviceTargetingHelperProvider;
    this.applicationHelperProvider = applicationHelperProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.smadi2XDataStoreManagerProvider = smadi2XDataStoreManagerProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mobsiManagerProvider = mobsiManagerProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
    this.appLanguageProvider = appLanguageProvider;
  }

  @Override
  public Smadi2ModuleAdapter get() {
    // All twelve providers are resolved eagerly, left to right in argument order, before the
    // module method runs. If one of them throws, the adapter is not built and the providers after
    // it are never called. Nothing is wrapped in a Lazy, so every dependency exists before the
    // adapter does.
    return provideSmadi2ModuleAdapter(module, preferencesProvider.get(), mailCommunicatorProvider.get(), deviceTargetingHelperProvider.get(), applicationHelperProvider.get(), mailApplicationProvider.get(), featureManagerProvider.get(), advertisementConfigBlockProvider.get(), smadi2XDataStoreManagerProvider.get(), folderRepositoryProvider.get(), mobsiManagerProvider.get(), oneInboxRepositoryProvider.get(), appLanguageProvider.get());
  }

  public static ApplicationModule_ProvideSmadi2ModuleAdapterFactory create(ApplicationModule module,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<DeviceTargetingHelper> deviceTargetingHelperProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MobsiManagerProvider> mobsiManagerProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      Provider<AppLanguageProvider> appLanguageProvider) {
    return new ApplicationModule_ProvideSmadi2ModuleAdapterFactory(module, preferencesProvider, mailCommunicatorProvider, deviceTargetingHelperProvider, applicationHelperProvider, mailApplicationProvider, featureManagerProvider, advertisementConfigBlockProvider, smadi2XDataStoreManagerProvider, folderRepositoryProvider, mobsiManagerProvider, oneInboxRepositoryProvider, appLanguageProvider);
  }

  public static Smadi2ModuleAdapter provideSmadi2ModuleAdapter(ApplicationModule instance,
      Preferences preferences, MailCommunicatorProvider mailCommunicatorProvider,
      DeviceTargetingHelper deviceTargetingHelper, ApplicationHelper applicationHelper,
      MailApplication mailApplication, FeatureManager featureManager,
      AdvertisementConfigBlock advertisementConfigBlock,
      Smadi2XDataStoreManager smadi2XDataStoreManager, FolderRepository folderRepository,
      MobsiManagerProvider mobsiManagerProvider, OneInboxRepository oneInboxRepository,
      AppLanguageProvider appLanguageProvider) {
    // The values reach the module in the same order they arrive. checkNotNullFromProvides turns a
    // null adapter into a NullPointerException at this point, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSmadi2ModuleAdapter(preferences, mailCommunicatorProvider, deviceTargetingHelper, applicationHelper, mailApplication, featureManager, advertisementConfigBlock, smadi2XDataStoreManager, folderRepository, mobsiManagerProvider, oneInboxRepository, appLanguageProvider));
  }
}
