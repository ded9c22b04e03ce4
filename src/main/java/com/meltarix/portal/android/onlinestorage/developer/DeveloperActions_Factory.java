/*
 * Builds DeveloperActions objects for a Dagger graph from twenty-two dependencies. The graph hands
 * over one Provider per dependency through create() or the constructor, and the factory keeps them
 * in final fields that are written once and then only read. On each get() it pulls one value from
 * every provider in a fixed order and passes them to newInstance(), which calls the
 * DeveloperActions constructor. Code that already holds the dependency values can call
 * newInstance() directly and skip the providers. The qualifier name in the class metadata tells
 * Dagger that one of these dependencies is requested with that qualifier, so changing or removing
 * the qualifier on DeveloperActions changes which binding gets wired in.
 */
package com.meltarix.portal.android.onlinestorage.developer;

import android.content.Context;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.photoreminders.repository.PhotoRemindersRepository;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FastQuotaNetworkCommunicator;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * Holds twenty-two providers and resolves none of them until get() runs. Building this factory
 * therefore creates no dependency, and each get() creates a new DeveloperActions.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
public final class DeveloperActions_Factory implements Factory<DeveloperActions> {
  /**
   * Each provider field is assigned once in the constructor and never reassigned. Whether two
   * get() calls see the same dependency object depends only on how the graph built that provider,
   * since this class adds no caching of its own.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<DevelopmentConfig> developmentConfigProvider;

  /**
   * Despite its name, this field is a Provider of FaqCommandProvider, so calling get() on it
   * yields a FaqCommandProvider rather than another Provider; applyAppSettingsCommandProvider
   * below follows the same pattern.
   */
  private final Provider<FaqCommandProvider> faqCommandProvider;

  private final Provider<PushMessageHandler> pushMessageHandlerProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<BackupNotificationManager> backupNotificationManagerProvider;

  private final Provider<SpotlightStore> spotlightStoreProvider;

  private final Provider<AttentionMessageStore> attentionMessageStoreProvider;

  private final Provider<OnboardingStore> onboardingStoreProvider;

  private final Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

  private final Provider<PhotoRemindersRepository> photoRemindersRepositoryProvider;

  private final Provider<CocosPCLConfiguration> cocosPCLConfigurationProvider;

  private final Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

  private final Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

  /**
   * Supplies the HostApi passed as the fileHostApi argument; the field name differs from the type
   * name, so search by type when tracing where HostApi reaches DeveloperActions.
   */
  private final Provider<HostApi> fileHostApiProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<InAppPurchaseApi> inAppPurchaseApiProvider;

  private final Provider<FastQuotaNetworkCommunicator> fastQuotaNetworkCommunicatorProvider;

  /**
   * Last in every parameter list, and its position matters because the constructor, get(),
   * create() and newInstance() all pass arguments by position.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Stores the providers without calling any of them and without null checks, so a null provider
   * only fails with a NullPointerException once get() reaches it. The parameter order here must
   * match the field assignments below and the order that get() uses.
   */
  public DeveloperActions_Factory(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<FaqCommandProvider> faqCommandProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<SpotlightStore> spotlightStoreProvider,
      Provider<AttentionMessageStore> attentionMessageStoreProvider,
      Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<PhotoRemindersRepository> photoRemindersRepositoryProvider,
      Provider<CocosPCLConfiguration> cocosPCLConfigurationProvider,
      Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> fileHostApiProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<InAppPurchaseApi> inAppPurchaseApiProvider,
      Provider<FastQuotaNetworkCommunicator> fastQuotaNetworkCommunicatorProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.developmentConfigProvider = developmentConfigProvider;
    this.faqCommandProvider = faqCommandProvider;
    this.pushMessageHandlerProvider = pushMessageHandlerProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.backupNotificationManagerProvider = backupNotificationManagerProvider;
    this.spotlightStoreProvider = spotlightStoreProvider;
    this.attentionMessageStoreProvider = attentionMessageStoreProvider;
    this.onboardingStoreProvider = onboardingStoreProvider;
    this.autoBackupAdvertisingPreferencesProvider = autoBackupAdvertisingPreferencesProvider;
    this.photoRemindersRepositoryProvider = photoRemindersRepositoryProvider;
    this.cocosPCLConfigurationProvider = cocosPCLConfigurationProvider;
    this.applyAppSettingsCommandProvider = applyAppSettingsCommandProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.fileHostApiProvider = fileHostApiProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.inAppPurchaseApiProvider = inAppPurchaseApiProvider;
    this.fastQuotaNetworkCommunicatorProvider = fastQuotaNetworkCommunicatorProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in declaration order,
   * from contextProvider to coroutineDispatcherProvider. If, for example, the twelfth provider
   * throws, the first eleven have already been resolved, newInstance() never runs, and the
   * exception propagates to the caller with no DeveloperActions returned.
   */
  @Override
  public DeveloperActions get() {
    return newInstance(contextProvider.get(), developerPreferencesProvider.get(), developmentConfigProvider.get(), faqCommandProvider.get(), pushMessageHandlerProvider.get(), autoBackupAdvertisingProvider.get(), backupNotificationManagerProvider.get(), spotlightStoreProvider.get(), attentionMessageStoreProvider.get(), onboardingStoreProvider.get(), autoBackupAdvertisingPreferencesProvider.get(), photoRemindersRepositoryProvider.get(), cocosPCLConfigurationProvider.get(), applyAppSettingsCommandProvider.get(), quotaNotificationBuilderProvider.get(), fileHostApiProvider.get(), appSettingsPreferencesProvider.get(), onlineStorageAccountManagerProvider.get(), okHttpClientProvider.get(), inAppPurchaseApiProvider.get(), fastQuotaNetworkCommunicatorProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It forwards the twenty-two providers in the
   * same order and returns a fresh factory on every call, unlike the no-argument factories that
   * hand back a shared holder instance.
   */
  public static DeveloperActions_Factory create(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<FaqCommandProvider> faqCommandProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<SpotlightStore> spotlightStoreProvider,
      Provider<AttentionMessageStore> attentionMessageStoreProvider,
      Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<PhotoRemindersRepository> photoRemindersRepositoryProvider,
      Provider<CocosPCLConfiguration> cocosPCLConfigurationProvider,
      Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> fileHostApiProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<InAppPurchaseApi> inAppPurchaseApiProvider,
      Provider<FastQuotaNetworkCommunicator> fastQuotaNetworkCommunicatorProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // Because no two parameters share a declared type, passing two providers in swapped positions
    // would be rejected by type checking unless one of the two types is assignable to the other.
    return new DeveloperActions_Factory(contextProvider, developerPreferencesProvider, developmentConfigProvider, faqCommandProvider, pushMessageHandlerProvider, autoBackupAdvertisingProvider, backupNotificationManagerProvider, spotlightStoreProvider, attentionMessageStoreProvider, onboardingStoreProvider, autoBackupAdvertisingPreferencesProvider, photoRemindersRepositoryProvider, cocosPCLConfigurationProvider, applyAppSettingsCommandProvider, quotaNotificationBuilderProvider, fileHostApiProvider, appSettingsPreferencesProvider, onlineStorageAccountManagerProvider, okHttpClientProvider, inAppPurchaseApiProvider, fastQuotaNetworkCommunicatorProvider, coroutineDispatcherProvider);
  }

  /**
   * Builds a DeveloperActions straight from ready values, so a caller such as a test can supply
   * its own objects without any Provider. It performs no checks of its own and passes every
   * argument through in the same position.
   */
  public static DeveloperActions newInstance(Context context,
      DeveloperPreferences developerPreferences, DevelopmentConfig developmentConfig,
      FaqCommandProvider faqCommandProvider, PushMessageHandler pushMessageHandler,
      AutoBackupAdvertising autoBackupAdvertising,
      BackupNotificationManager backupNotificationManager, SpotlightStore spotlightStore,
      AttentionMessageStore attentionMessageStore, OnboardingStore onboardingStore,
      AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences,
      PhotoRemindersRepository photoRemindersRepository,
      CocosPCLConfiguration cocosPCLConfiguration,
      ApplyAppSettingsCommandProvider applyAppSettingsCommandProvider,
      QuotaNotificationBuilder quotaNotificationBuilder, HostApi fileHostApi,
      AppSettingsPreferences appSettingsPreferences,
      OnlineStorageAccountManager onlineStorageAccountManager, OkHttpClient okHttpClient,
      InAppPurchaseApi inAppPurchaseApi,
      FastQuotaNetworkCommunicator fastQuotaNetworkCommunicator,
      CoroutineDispatcher coroutineDispatcher) {
    // Each call constructs a new DeveloperActions, so reordering the DeveloperActions constructor
    // parameters requires the same change here and in get().
    return new DeveloperActions(context, developerPreferences, developmentConfig, faqCommandProvider, pushMessageHandler, autoBackupAdvertising, backupNotificationManager, spotlightStore, attentionMessageStore, onboardingStore, autoBackupAdvertisingPreferences, photoRemindersRepository, cocosPCLConfiguration, applyAppSettingsCommandProvider, quotaNotificationBuilder, fileHostApi, appSettingsPreferences, onlineStorageAccountManager, okHttpClient, inAppPurchaseApi, fastQuotaNetworkCommunicator, coroutineDispatcher);
  }
}
