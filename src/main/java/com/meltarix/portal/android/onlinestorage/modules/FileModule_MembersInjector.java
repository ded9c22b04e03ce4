/*
 * Fills the injectable fields of a FileModule that already exists, because FileModule gets these
 * dependencies by field assignment rather than through a constructor. The injector holds one
 * Provider per field. injectMembers resolves each provider in turn and hands the value to a
 * matching static inject method that writes that single field. The fields are set one after
 * another, so FileModule code should not rely on them until injectMembers has returned. The static
 * inject methods can also be called on their own to set just one field.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfig;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.push.CloudPush;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * There is no scope metadata here. The injector never creates or keeps a FileModule; it only
 * writes into the instance passed to injectMembers.
 */
@QualifierMetadata
@DaggerGenerated
public final class FileModule_MembersInjector implements MembersInjector<FileModule> {
  /**
   * Each of the fifteen fields is a provider for one FileModule field, left unresolved until
   * injectMembers runs. Building the injector therefore creates none of the dependencies.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<ModuleNotificationManager> moduleNotificationManagerProvider;

  private final Provider<PushMessageHandler> pushMessageHandlerProvider;

  private final Provider<CloudPush> cloudPushProvider;

  private final Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SystemUpdateMigrator> systemUpdateMigratorProvider;

  /**
   * Holds a Provider wrapping CloudIapConfigProvider. Calling get on it yields the
   * CloudIapConfigProvider that is stored on FileModule, not this provider object.
   */
  private final Provider<CloudIapConfigProvider> cloudIapConfigProvider;

  private final Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider;

  private final Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<AutoUploadModuleFeature> autoUploadModuleFeatureProvider;

  private final Provider<CategoryPickerConfig> categoryPickerConfigProvider;

  private final Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

  /**
   * Arguments are positional, but every parameter has a distinct Provider type. A reordered call
   * therefore fails to compile instead of wiring a value into the wrong field.
   */
  public FileModule_MembersInjector(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<ModuleNotificationManager> moduleNotificationManagerProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider, Provider<CloudPush> cloudPushProvider,
      Provider<AttentionMessagesManager> attentionMessagesManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<SystemUpdateMigrator> systemUpdateMigratorProvider,
      Provider<CloudIapConfigProvider> cloudIapConfigProvider,
      Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider,
      Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<AutoUploadModuleFeature> autoUploadModuleFeatureProvider,
      Provider<CategoryPickerConfig> categoryPickerConfigProvider,
      Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.moduleNotificationManagerProvider = moduleNotificationManagerProvider;
    this.pushMessageHandlerProvider = pushMessageHandlerProvider;
    this.cloudPushProvider = cloudPushProvider;
    this.attentionMessagesManagerProvider = attentionMessagesManagerProvider;
    this.trackerProvider = trackerProvider;
    this.systemUpdateMigratorProvider = systemUpdateMigratorProvider;
    this.cloudIapConfigProvider = cloudIapConfigProvider;
    this.obfuscatedIapUserIdWorkerEnqueuerProvider = obfuscatedIapUserIdWorkerEnqueuerProvider;
    this.android11PermissionsMigratorProvider = android11PermissionsMigratorProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.autoUploadModuleFeatureProvider = autoUploadModuleFeatureProvider;
    this.categoryPickerConfigProvider = categoryPickerConfigProvider;
    this.cloudDocumentsProviderEnablerProvider = cloudDocumentsProviderEnablerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers. It forwards the fifteen providers to the constructor unchanged and in the same
   * order.
   */
  public static MembersInjector<FileModule> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<ModuleNotificationManager> moduleNotificationManagerProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider, Provider<CloudPush> cloudPushProvider,
      Provider<AttentionMessagesManager> attentionMessagesManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<SystemUpdateMigrator> systemUpdateMigratorProvider,
      Provider<CloudIapConfigProvider> cloudIapConfigProvider,
      Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider,
      Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<AutoUploadModuleFeature> autoUploadModuleFeatureProvider,
      Provider<CategoryPickerConfig> categoryPickerConfigProvider,
      Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider) {
    return new FileModule_MembersInjector(onlineStorageAccountManagerProvider, autoUploadManagerProvider, moduleNotificationManagerProvider, pushMessageHandlerProvider, cloudPushProvider, attentionMessagesManagerProvider, trackerProvider, systemUpdateMigratorProvider, cloudIapConfigProvider, obfuscatedIapUserIdWorkerEnqueuerProvider, android11PermissionsMigratorProvider, appSettingsPreferencesProvider, autoUploadModuleFeatureProvider, categoryPickerConfigProvider, cloudDocumentsProviderEnablerProvider);
  }

  @Override
  public void injectMembers(FileModule instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectModuleNotificationManager(instance, moduleNotificationManagerProvider.get());
    injectPushMessageHandler(instance, pushMessageHandlerProvider.get());
    injectCloudPush(instance, cloudPushProvider.get());
    injectAttentionMessagesManager(instance, attentionMessagesManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSystemUpdateMigrator(instance, systemUpdateMigratorProvider.get());
    injectCloudIapConfigProvider(instance, cloudIapConfigProvider.get());
    injectObfuscatedIapUserIdWorkerEnqueuer(instance, obfuscatedIapUserIdWorkerEnqueuerProvider.get());
    injectAndroid11PermissionsMigrator(instance, android11PermissionsMigratorProvider.get());
    injectAppSettingsPreferences(instance, appSettingsPreferencesProvider.get());
    injectAutoUploadModuleFeature(instance, autoUploadModuleFeatureProvider.get());
    injectCategoryPickerConfig(instance, categoryPickerConfigProvider.get());
    injectCloudDocumentsProviderEnabler(instance, cloudDocumentsProviderEnablerProvider.get());
  }

  /**
   * InjectedFieldSignature names the exact FileModule field this method writes. The direct
   * assignment compiles only because that field is not private and the injector lives in
   * FileModule's package.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(FileModule instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // Plain assignment with no check, so whatever the provider returned, including null, is stored
    // as is.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  /**
   * Each inject method from here on has the same shape: a public static setter for one field that
   * needs no injector instance, so code that already holds the dependency can set that field
   * alone.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.autoUploadManager")
  public static void injectAutoUploadManager(FileModule instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.moduleNotificationManager")
  public static void injectModuleNotificationManager(FileModule instance,
      ModuleNotificationManager moduleNotificationManager) {
    instance.moduleNotificationManager = moduleNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.pushMessageHandler")
  public static void injectPushMessageHandler(FileModule instance,
      PushMessageHandler pushMessageHandler) {
    instance.pushMessageHandler = pushMessageHandler;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.cloudPush")
  public static void injectCloudPush(FileModule instance, CloudPush cloudPush) {
    instance.cloudPush = cloudPush;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.attentionMessagesManager")
  public static void injectAttentionMessagesManager(FileModule instance,
      AttentionMessagesManager attentionMessagesManager) {
    instance.attentionMessagesManager = attentionMessagesManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.tracker")
  public static void injectTracker(FileModule instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * If this field's provider is backed by SystemUpdateMigrator_Factory, each injection receives a
   * newly built migrator with its own backup-folders migrator and store.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.systemUpdateMigrator")
  public static void injectSystemUpdateMigrator(FileModule instance,
      SystemUpdateMigrator systemUpdateMigrator) {
    instance.systemUpdateMigrator = systemUpdateMigrator;
  }

  /**
   * The parameter is the resolved CloudIapConfigProvider object, the value obtained from the
   * similarly named provider field.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.cloudIapConfigProvider")
  public static void injectCloudIapConfigProvider(FileModule instance,
      CloudIapConfigProvider cloudIapConfigProvider) {
    instance.cloudIapConfigProvider = cloudIapConfigProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.obfuscatedIapUserIdWorkerEnqueuer")
  public static void injectObfuscatedIapUserIdWorkerEnqueuer(FileModule instance,
      ObfuscatedIapUserIdWorker.Enqueuer obfuscatedIapUserIdWorkerEnqueuer) {
    instance.obfuscatedIapUserIdWorkerEnqueuer = obfuscatedIapUserIdWorkerEnqueuer;
  }

  /**
   * If the provider is backed by Android11PermissionsMigrator_Factory, every call to injectMembers
   * hands FileModule a different migrator rather than reusing the previous one.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.android11PermissionsMigrator")
  public static void injectAndroid11PermissionsMigrator(FileModule instance,
      Android11PermissionsMigrator android11PermissionsMigrator) {
    instance.android11PermissionsMigrator = android11PermissionsMigrator;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.appSettingsPreferences")
  public static void injectAppSettingsPreferences(FileModule instance,
      AppSettingsPreferences appSettingsPreferences) {
    instance.appSettingsPreferences = appSettingsPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.autoUploadModuleFeature")
  public static void injectAutoUploadModuleFeature(FileModule instance,
      AutoUploadModuleFeature autoUploadModuleFeature) {
    instance.autoUploadModuleFeature = autoUploadModuleFeature;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.categoryPickerConfig")
  public static void injectCategoryPickerConfig(FileModule instance,
      CategoryPickerConfig categoryPickerConfig) {
    instance.categoryPickerConfig = categoryPickerConfig;
  }

  /**
   * This is the last field written by injectMembers, so it is the one left unset if any earlier
   * provider throws.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.cloudDocumentsProviderEnabler")
  public static void injectCloudDocumentsProviderEnabler(FileModule instance,
      CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler) {
    instance.cloudDocumentsProviderEnabler = cloudDocumentsProviderEnabler;
  }
}
