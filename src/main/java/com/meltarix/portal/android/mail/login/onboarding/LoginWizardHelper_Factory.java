/*
 * Builds a LoginWizardHelper from five dependencies: an Android Context, the wizard storage, a
 * login module adapter, the account manager and a time source. Each dependency sits behind its own
 * provider. get resolves all five anew on every call and hands them to newInstance, which does the
 * actual construction. No instance is kept between calls, so two calls to get give two separate
 * helpers, and no scope is recorded for this binding.
 */
package com.meltarix.portal.android.mail.login.onboarding;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginWizardHelper_Factory implements Factory<LoginWizardHelper> {
  // Held as given; a null provider is only noticed when get is called.
  private final Provider<Context> contextProvider;

  private final Provider<LoginWizardStorage> loginWizardStorageProvider;

  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  public LoginWizardHelper_Factory(Provider<Context> contextProvider,
      Provider<LoginWizardStorage> loginWizardStorageProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.contextProvider = contextProvider;
    this.loginWizardStorageProvider = loginWizardStorageProvider;
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public LoginWizardHelper get() {
    // Providers are resolved left to right in constructor order. If one throws, the ones before it
    // may already have built their values, and no helper is returned.
    return newInstance(contextProvider.get(), loginWizardStorageProvider.get(), loginModuleAdapterProvider.get(), accountManagerProvider.get(), timeRetrieverProvider.get());
  }

  public static LoginWizardHelper_Factory create(Provider<Context> contextProvider,
      Provider<LoginWizardStorage> loginWizardStorageProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    return new LoginWizardHelper_Factory(contextProvider, loginWizardStorageProvider, loginModuleAdapterProvider, accountManagerProvider, timeRetrieverProvider);
  }

  // The argument order must match the LoginWizardHelper constructor: context, storage, adapter,
  // account manager, time source. The two static methods let callers skip either the factory
  // constructor or the providers.
  public static LoginWizardHelper newInstance(Context context,
      LoginWizardStorage loginWizardStorage, LoginModuleAdapter loginModuleAdapter,
      AccountManager accountManager, TimeRetriever timeRetriever) {
    return new LoginWizardHelper(context, loginWizardStorage, loginModuleAdapter, accountManager, timeRetriever);
  }
}
