/*
 * Assigns five injectable fields of a WebAuthenticationActivity: its view-model factory,
 * custom-tabs launcher, login adapter, exception reporter and account manager. The injector is
 * made once through create or the constructor and keeps the five providers. injectMembers then
 * pulls one value from each provider and passes it to the matching static inject method, which
 * writes the activity field directly. Nothing else is stored, so one injector can be reused for
 * every activity instance.
 */
package com.meltarix.portal.android.mail.login.webauthentication;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.login.application.ReportException;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class WebAuthenticationActivity_MembersInjector implements MembersInjector<WebAuthenticationActivity> {
  /**
   * Provides the value written to the activity field named factory. It is read once per
   * injectMembers call, so each activity gets whatever the provider returns at that moment.
   */
  private final Provider<WebAuthenticationViewModelFactory> factoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  private final Provider<ReportException> reportExceptionProvider;

  /**
   * The activity receives its AccountManager straight from this provider. The view-model factory
   * built by WebAuthenticationViewModelFactory_Factory takes no AccountManager argument.
   */
  private final Provider<AccountManager> accountManagerProvider;

  public WebAuthenticationActivity_MembersInjector(
      Provider<WebAuthenticationViewModelFactory> factoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<ReportException> reportExceptionProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.factoryProvider = factoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.reportExceptionProvider = reportExceptionProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<WebAuthenticationActivity> create(
      Provider<WebAuthenticationViewModelFactory> factoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<ReportException> reportExceptionProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new WebAuthenticationActivity_MembersInjector(factoryProvider, customTabsLauncherProvider, loginModuleAdapterProvider, reportExceptionProvider, accountManagerProvider);
  }

  /**
   * Fields are filled in the order: factory, launcher, adapter, reporter, account manager. If a
   * provider throws, the sequence stops, leaving earlier fields set and later ones untouched, so
   * the activity is then only partly filled.
   */
  @Override
  public void injectMembers(WebAuthenticationActivity instance) {
    injectFactory(instance, factoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectLoginModuleAdapter(instance, loginModuleAdapterProvider.get());
    injectReportException(instance, reportExceptionProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  /**
   * Each static inject method is a bare assignment with no null check, and it can be called with
   * an explicit value without going through a provider. The direct field write requires the
   * activity fields to be non-private, which the shared package allows.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity.factory")
  public static void injectFactory(WebAuthenticationActivity instance,
      WebAuthenticationViewModelFactory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(WebAuthenticationActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity.loginModuleAdapter")
  public static void injectLoginModuleAdapter(WebAuthenticationActivity instance,
      LoginModuleAdapter loginModuleAdapter) {
    instance.loginModuleAdapter = loginModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity.reportException")
  public static void injectReportException(WebAuthenticationActivity instance,
      ReportException reportException) {
    instance.reportException = reportException;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity.accountManager")
  public static void injectAccountManager(WebAuthenticationActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
