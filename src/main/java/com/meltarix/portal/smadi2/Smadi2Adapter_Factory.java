/*
 * Dagger factory for Smadi2Adapter that holds twelve providers, one for each constructor argument,
 * and builds a new adapter on each get(). create() only wraps the given providers, and none of
 * them is resolved until get() runs. Whether get() hands the adapter new or shared dependencies is
 * up to each provider. newInstance() is the static path that takes values that are already
 * resolved and passes them to the Smadi2Adapter constructor in the same fixed order. Across calls,
 * the factory keeps no state beyond the stored providers.
 */
package com.meltarix.portal.smadi2;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.android.mail.commons.util.AppLanguageProvider;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Smadi2Adapter_Factory implements Factory<Smadi2Adapter> {
  /**
   * Providers are stored unresolved, so constructing this factory builds none of the adapter's
   * dependencies; each is asked for its value only inside get().
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

  private final Provider<ApplicationHelper> applicationHelperProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  /**
   * This is a provider of MobsiManagerProvider, not a MobsiManagerProvider itself; get() resolves
   * it to the object that the adapter receives.
   */
  private final Provider<MobsiManagerProvider> mobsiManagerProvider;

  private final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  /**
   * Likewise, this is a Provider<AppLanguageProvider>; its get() result becomes the last
   * constructor argument.
   */
  private final Provider<AppLanguageProvider> appLanguageProvider;

  /**
   * Stores the providers exactly as given, with no null checks, so a null provider only surfaces
   * as a NullPointerException when get() calls it.
   */
  public Smadi2Adapter_Factory(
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

  /**
   * Calls get() once on each provider, in parameter order, before any adapter exists. Java
   * evaluates arguments left to right, so if the ninth provider throws, the first eight have
   * already been resolved, and the exception propagates with no adapter built.
   */
  @Override
  public Smadi2Adapter get() {
    return newInstance(
        preferencesProvider.get(),
        mailCommunicatorProvider.get(),
        deviceTargetingHelperProvider.get(),
        applicationHelperProvider.get(),
        mailApplicationProvider.get(),
        featureManagerProvider.get(),
        advertisementConfigBlockProvider.get(),
        smadi2XDataStoreManagerProvider.get(),
        folderRepositoryProvider.get(),
        mobsiManagerProvider.get(),
        oneInboxRepositoryProvider.get(),
        appLanguageProvider.get());
  }

  /**
   * Static entry point that returns a new factory on every call; it does the same as calling the
   * constructor with the same twelve providers.
   */
  public static Smadi2Adapter_Factory create(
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
    return new Smadi2Adapter_Factory(
        preferencesProvider,
        mailCommunicatorProvider,
        deviceTargetingHelperProvider,
        applicationHelperProvider,
        mailApplicationProvider,
        featureManagerProvider,
        advertisementConfigBlockProvider,
        smadi2XDataStoreManagerProvider,
        folderRepositoryProvider,
        mobsiManagerProvider,
        oneInboxRepositoryProvider,
        appLanguageProvider);
  }

  /**
   * For callers that already hold the resolved objects: each value is passed through unchanged, in
   * the order the Smadi2Adapter constructor expects.
   */
  public static Smadi2Adapter newInstance(
      Preferences preferences,
      MailCommunicatorProvider mailCommunicatorProvider,
      DeviceTargetingHelper deviceTargetingHelper,
      ApplicationHelper applicationHelper,
      MailApplication mailApplication,
      FeatureManager featureManager,
      AdvertisementConfigBlock advertisementConfigBlock,
      Smadi2XDataStoreManager smadi2XDataStoreManager,
      FolderRepository folderRepository,
      MobsiManagerProvider mobsiManagerProvider,
      OneInboxRepository oneInboxRepository,
      AppLanguageProvider appLanguageProvider) {
    // Here mobsiManagerProvider and appLanguageProvider are the resolved objects, not Dagger
    // providers, even though their names end in Provider.
    return new Smadi2Adapter(preferences, mailCommunicatorProvider, deviceTargetingHelper, applicationHelper, mailApplication, featureManager, advertisementConfigBlock, smadi2XDataStoreManager, folderRepository, mobsiManagerProvider, oneInboxRepository, appLanguageProvider);
  }
}
