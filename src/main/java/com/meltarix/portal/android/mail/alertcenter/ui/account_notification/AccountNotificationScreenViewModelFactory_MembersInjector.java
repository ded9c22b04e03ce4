/*
 * Injects four dependencies into an AccountNotificationScreenViewModelFactory after it has been
 * built. The constructor or create stores one provider per dependency. injectMembers then pulls a
 * value from each provider and passes it to the matching public static setter. Those setters need
 * no injector, so a caller that already holds a value can set a single field directly. Nothing is
 * resolved until injectMembers is called.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.account_notification;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.android.mail.alertcenter.tracking.AlertCenterTracker;
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the four injected fields of an AccountNotificationScreenViewModelFactory that already
 * exists. Nothing goes through its constructor, so those fields stay unset until injectMembers
 * runs. The fields must stay visible to this package, because they are assigned directly.
 */
@DaggerGenerated
@QualifierMetadata
public final class AccountNotificationScreenViewModelFactory_MembersInjector implements MembersInjector<AccountNotificationScreenViewModelFactory> {
  /**
   * Providers are kept here rather than resolved, so building the injector creates none of the
   * dependencies.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AlertCenterTracker> alertCenterTrackerProvider;

  private final Provider<AlertCenterRepository> alertCenterRepositoryProvider;

  private final Provider<AnaGeneralResolver> anaGeneralResolverProvider;

  public AccountNotificationScreenViewModelFactory_MembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<AlertCenterTracker> alertCenterTrackerProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<AnaGeneralResolver> anaGeneralResolverProvider) {
    // Providers are stored unchecked; a null one only fails, with a NullPointerException, when
    // injectMembers calls get on it.
    this.accountManagerProvider = accountManagerProvider;
    this.alertCenterTrackerProvider = alertCenterTrackerProvider;
    this.alertCenterRepositoryProvider = alertCenterRepositoryProvider;
    this.anaGeneralResolverProvider = anaGeneralResolverProvider;
  }

  /**
   * Does the same as the constructor, but the result is typed only as the MembersInjector
   * interface.
   */
  public static MembersInjector<AccountNotificationScreenViewModelFactory> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<AlertCenterTracker> alertCenterTrackerProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<AnaGeneralResolver> anaGeneralResolverProvider) {
    return new AccountNotificationScreenViewModelFactory_MembersInjector(accountManagerProvider, alertCenterTrackerProvider, alertCenterRepositoryProvider, anaGeneralResolverProvider);
  }

  /**
   * Every call asks each provider again, so injecting the same factory twice can hand it new
   * instances unless a provider is scoped. Fields are set in this order: account manager,
   * tracker, repository, resolver.
   */
  @Override
  public void injectMembers(AccountNotificationScreenViewModelFactory instance) {
    // Each value is fetched just before its field is set. If a later provider throws, the fields
    // set before it keep their new values and the rest keep their old ones.
    injectAccountManager(instance, accountManagerProvider.get());
    injectAlertCenterTracker(instance, alertCenterTrackerProvider.get());
    injectAlertCenterRepository(instance, alertCenterRepositoryProvider.get());
    injectAnaGeneralResolver(instance, anaGeneralResolverProvider.get());
  }

  /**
   * Writes the field directly with no check; a null value is stored as is and replaces any earlier
   * one.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory.accountManager")
  public static void injectAccountManager(AccountNotificationScreenViewModelFactory instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory.alertCenterTracker")
  public static void injectAlertCenterTracker(AccountNotificationScreenViewModelFactory instance,
      AlertCenterTracker alertCenterTracker) {
    // Like the other setters, it can be called alone and leaves the other three fields untouched.
    instance.alertCenterTracker = alertCenterTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory.alertCenterRepository")
  public static void injectAlertCenterRepository(AccountNotificationScreenViewModelFactory instance,
      AlertCenterRepository alertCenterRepository) {
    instance.alertCenterRepository = alertCenterRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory.anaGeneralResolver")
  public static void injectAnaGeneralResolver(AccountNotificationScreenViewModelFactory instance,
      AnaGeneralResolver anaGeneralResolver) {
    instance.anaGeneralResolver = anaGeneralResolver;
  }
}
