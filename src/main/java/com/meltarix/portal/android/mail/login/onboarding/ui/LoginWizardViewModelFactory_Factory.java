/*
 * Builds LoginWizardViewModelFactory objects from six Dagger providers. The constructor or the
 * static create stores the providers. Each get() call reads every provider once, in
 * constructor-parameter order, and passes the values to newInstance, which calls the
 * LoginWizardViewModelFactory constructor. No instance is cached here, so two get() calls yield
 * two distinct factories even when the providers return the same dependencies.
 */
package com.meltarix.portal.android.mail.login.onboarding.ui;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.login.application.InstallReferrerHelper;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class LoginWizardViewModelFactory_Factory implements Factory<LoginWizardViewModelFactory> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginWizardHelper> loginWizardHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InstallReferrerHelper> installReferrerHelperProvider;

  /**
   * Supplies the CoroutineContext passed as the last constructor argument. Like the other
   * providers, it is read once per get().
   */
  private final Provider<CoroutineContext> backgroundDispatcherProvider;

  public LoginWizardViewModelFactory_Factory(Provider<Tracker> trackerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginWizardHelper> loginWizardHelperProvider, Provider<Context> contextProvider,
      Provider<InstallReferrerHelper> installReferrerHelperProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    this.trackerProvider = trackerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.loginWizardHelperProvider = loginWizardHelperProvider;
    this.contextProvider = contextProvider;
    this.installReferrerHelperProvider = installReferrerHelperProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  /**
   * Java evaluates the provider calls left to right, so the tracker is fetched first and the
   * background context last. The six parameter types are all distinct, so passing arguments in the
   * wrong order to newInstance would fail to compile rather than silently mix up dependencies.
   */
  @Override
  public LoginWizardViewModelFactory get() {
    return newInstance(trackerProvider.get(), accountManagerProvider.get(), loginWizardHelperProvider.get(), contextProvider.get(), installReferrerHelperProvider.get(), backgroundDispatcherProvider.get());
  }

  public static LoginWizardViewModelFactory_Factory create(Provider<Tracker> trackerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginWizardHelper> loginWizardHelperProvider, Provider<Context> contextProvider,
      Provider<InstallReferrerHelper> installReferrerHelperProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    return new LoginWizardViewModelFactory_Factory(trackerProvider, accountManagerProvider, loginWizardHelperProvider, contextProvider, installReferrerHelperProvider, backgroundDispatcherProvider);
  }

  /**
   * Lets a caller that already holds all six dependencies skip the providers. It adds nothing
   * beyond the constructor call.
   */
  public static LoginWizardViewModelFactory newInstance(Tracker tracker,
      AccountManager accountManager, LoginWizardHelper loginWizardHelper, Context context,
      InstallReferrerHelper installReferrerHelper, CoroutineContext backgroundDispatcher) {
    return new LoginWizardViewModelFactory(tracker, accountManager, loginWizardHelper, context, installReferrerHelper, backgroundDispatcher);
  }
}
