/*
 * Injects six dependencies into an existing SettingsFragment: the account manager, the autobackup
 * config, the auto-upload manager, the development config, the tracker and the host api. The
 * constructor and create only keep the providers. injectMembers asks each provider once, in a
 * fixed order, and hands each value to the matching static inject method, which writes the
 * fragment field directly. The fragment's onCreate requests injection before any of these fields
 * are read.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  // Providers are kept instead of values, so separate injectMembers calls can receive different
  // instances when a binding is unscoped.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<AutobackupConfig> autobackupConfigProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<DevelopmentConfig> developmentConfigProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<HostApi> hostApiProvider;

  public SettingsFragment_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutobackupConfig> autobackupConfigProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<DevelopmentConfig> developmentConfigProvider, Provider<Tracker> trackerProvider,
      Provider<HostApi> hostApiProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.autobackupConfigProvider = autobackupConfigProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.developmentConfigProvider = developmentConfigProvider;
    this.trackerProvider = trackerProvider;
    this.hostApiProvider = hostApiProvider;
  }

  // Static factory with the same parameter order as the constructor. It returns the
  // MembersInjector interface type.
  public static MembersInjector<SettingsFragment> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutobackupConfig> autobackupConfigProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<DevelopmentConfig> developmentConfigProvider, Provider<Tracker> trackerProvider,
      Provider<HostApi> hostApiProvider) {
    return new SettingsFragment_MembersInjector(accountManagerProvider, autobackupConfigProvider, autoUploadManagerProvider, developmentConfigProvider, trackerProvider, hostApiProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are set one after another. If, for example, the tracker provider throws,
    // accountManager through developmentConfig are already assigned, while tracker and hostApi
    // keep their previous values.
    injectAccountManager(instance, accountManagerProvider.get());
    injectAutobackupConfig(instance, autobackupConfigProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectDevelopmentConfig(instance, developmentConfigProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
  }

  // Each inject method is a plain field assignment, and its InjectedFieldSignature names the
  // target field. The fields must be reachable from this package, which SettingsFragment's
  // non-private field declarations allow.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment.accountManager")
  public static void injectAccountManager(SettingsFragment instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment.autobackupConfig")
  public static void injectAutobackupConfig(SettingsFragment instance,
      AutobackupConfig autobackupConfig) {
    instance.autobackupConfig = autobackupConfig;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment.autoUploadManager")
  public static void injectAutoUploadManager(SettingsFragment instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment.developmentConfig")
  public static void injectDevelopmentConfig(SettingsFragment instance,
      DevelopmentConfig developmentConfig) {
    instance.developmentConfig = developmentConfig;
  }

  // Setting tracker here is what lets SettingsFragment.onResume call tracker.callTracker without a
  // null check of its own.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment.tracker")
  public static void injectTracker(SettingsFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment.hostApi")
  public static void injectHostApi(SettingsFragment instance, HostApi hostApi) {
    // The hostApi field is filled here, but SettingsFragment reads its account-management flag
    // through ComponentProvider's host api instead.
    instance.hostApi = hostApi;
  }
}
