/*
 * Fills the three injectable fields of a LoginWizardActivity from Dagger providers. The injector
 * is built once through create or the constructor and keeps the three providers. Each
 * injectMembers call then pulls one value from each provider and hands it to the matching static
 * inject method, which assigns the field directly. The injector holds no other state, so one
 * instance can serve any number of activities.
 */
package com.meltarix.portal.android.mail.login.onboarding.ui;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LoginWizardActivity_MembersInjector implements MembersInjector<LoginWizardActivity> {
  /**
   * Read once per injectMembers call, so whether activities share one view-model factory depends
   * on how this provider is bound.
   */
  private final Provider<LoginWizardViewModelFactory> loginWizardViewModelFactoryProvider;

  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  private final Provider<Tracker> trackerProvider;

  public LoginWizardActivity_MembersInjector(
      Provider<LoginWizardViewModelFactory> loginWizardViewModelFactoryProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider, Provider<Tracker> trackerProvider) {
    this.loginWizardViewModelFactoryProvider = loginWizardViewModelFactoryProvider;
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<LoginWizardActivity> create(
      Provider<LoginWizardViewModelFactory> loginWizardViewModelFactoryProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider, Provider<Tracker> trackerProvider) {
    return new LoginWizardActivity_MembersInjector(loginWizardViewModelFactoryProvider, loginModuleAdapterProvider, trackerProvider);
  }

  /**
   * Fields are filled in a fixed order: factory, adapter, tracker. If a provider throws, the
   * fields before it are already set and the later ones keep their old values.
   */
  @Override
  public void injectMembers(LoginWizardActivity instance) {
    injectLoginWizardViewModelFactory(instance, loginWizardViewModelFactoryProvider.get());
    injectLoginModuleAdapter(instance, loginModuleAdapterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The static inject methods let a caller set one field with an explicit value without a
   * provider. Each is a bare assignment, so a null argument is stored unchanged. The direct write
   * needs a non-private activity field, which works because both classes share a package.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardActivity.loginWizardViewModelFactory")
  public static void injectLoginWizardViewModelFactory(LoginWizardActivity instance,
      LoginWizardViewModelFactory loginWizardViewModelFactory) {
    instance.loginWizardViewModelFactory = loginWizardViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardActivity.loginModuleAdapter")
  public static void injectLoginModuleAdapter(LoginWizardActivity instance,
      LoginModuleAdapter loginModuleAdapter) {
    instance.loginModuleAdapter = loginModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardActivity.tracker")
  public static void injectTracker(LoginWizardActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
