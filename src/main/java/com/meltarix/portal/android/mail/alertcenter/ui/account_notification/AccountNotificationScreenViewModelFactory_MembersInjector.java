package com.meltarix.portal.android.mail.alertcenter.ui.account_notification;

import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Sets the five injected fields of an AccountNotificationScreenViewModelFactory that already
 * exists. Nothing goes through its constructor, so those fields stay unset until injectMembers
 * runs. The fields must stay visible to this package, because they are assigned directly.
 */
@DaggerGenerated
@QualifierMetadata
public final class AccountNotificationScreenViewModelFactory_MembersInjector implements MembersInjector<AccountNotificationScreenViewModelFactory> {
  private final Provider<AlertCenterRepository> alertCenterRepositoryProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<AlertCenterModuleAdapter> alertCenterModuleAdapterProvider;

  private final Provider<AppUpdateNotificationProvider> appUpdateNotificationProvider;

  private final Provider<Tracker> trackerProvider;

  public AccountNotificationScreenViewModelFactory_MembersInjector(
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<AlertCenterModuleAdapter> alertCenterModuleAdapterProvider,
      Provider<AppUpdateNotificationProvider> appUpdateNotificationProvider,
      Provider<Tracker> trackerProvider) {
    this.alertCenterRepositoryProvider = alertCenterRepositoryProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.alertCenterModuleAdapterProvider = alertCenterModuleAdapterProvider;
    this.appUpdateNotificationProvider = appUpdateNotificationProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * This only stores the providers. No provider is called until injectMembers runs.
   */
  public static MembersInjector<AccountNotificationScreenViewModelFactory> create(
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<AlertCenterModuleAdapter> alertCenterModuleAdapterProvider,
      Provider<AppUpdateNotificationProvider> appUpdateNotificationProvider,
      Provider<Tracker> trackerProvider) {
    return new AccountNotificationScreenViewModelFactory_MembersInjector(alertCenterRepositoryProvider, backgroundDispatcherProvider, alertCenterModuleAdapterProvider, appUpdateNotificationProvider, trackerProvider);
  }

  /**
   * Every call asks each provider again, so injecting the same factory twice can hand it new
   * instances unless a provider is scoped. Fields are set in this order: repository, dispatcher,
   * module adapter, update notification provider, tracker.
   */
  @Override
  public void injectMembers(AccountNotificationScreenViewModelFactory instance) {
    injectAlertCenterRepository(instance, alertCenterRepositoryProvider.get());
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    injectAlertCenterModuleAdapter(instance, alertCenterModuleAdapterProvider.get());
    injectAppUpdateNotificationProvider(instance, appUpdateNotificationProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * These static setters let a caller assign one field without a Provider, for example a test
   * double. The annotation names the exact field each one targets, so renaming a field means this
   * signature changes with it.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory.alertCenterRepository")
  public static void injectAlertCenterRepository(AccountNotificationScreenViewModelFactory instance,
      AlertCenterRepository alertCenterRepository) {
    instance.alertCenterRepository = alertCenterRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory.backgroundDispatcher")
  public static void injectBackgroundDispatcher(AccountNotificationScreenViewModelFactory instance,
      CoroutineDispatcher backgroundDispatcher) {
    instance.backgroundDispatcher = backgroundDispatcher;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory.alertCenterModuleAdapter")
  public static void injectAlertCenterModuleAdapter(
      AccountNotificationScreenViewModelFactory instance,
      AlertCenterModuleAdapter alertCenterModuleAdapter) {
    instance.alertCenterModuleAdapter = alertCenterModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory.appUpdateNotificationProvider")
  public static void injectAppUpdateNotificationProvider(
      AccountNotificationScreenViewModelFactory instance,
      AppUpdateNotificationProvider appUpdateNotificationProvider) {
    instance.appUpdateNotificationProvider = appUpdateNotificationProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory.tracker")
  public static void injectTracker(AccountNotificationScreenViewModelFactory instance,
      Tracker tracker) {
    instance.tracker = tracker;
  }
}
