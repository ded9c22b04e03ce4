/*
 * Builds LoginFragmentViewModelFactory objects from eight dependency providers: tracking, the
 * login module adapter, the account manager, two login use cases, the app brand, an
 * ExternalProvider and an authorization code grant handler. The providers arrive through the
 * constructor or create. Each get call resolves all eight once, in field order, and passes the
 * values to newInstance, which calls the LoginFragmentViewModelFactory constructor positionally.
 * newInstance can also be called with values already in hand, bypassing the providers entirely.
 */
package com.meltarix.portal.android.mail.login.nativeauthentication.login.ui;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.login.nativeauthentication.login.utils.ExternalProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.login.AppBrand;
import com.meltarix.portal.authentication.login.LoginUseCase;
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginFragmentViewModelFactory_Factory implements Factory<LoginFragmentViewModelFactory> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<LoginWithCodeGrantUseCase> loginWithCodeGrantUseCaseProvider;

  private final Provider<AppBrand> appBrandProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix in its name. It still holds a
   * Provider of ExternalProvider and is used the same way as the rest.
   */
  private final Provider<ExternalProvider> externalProvider;

  private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

  /**
   * Stores all eight providers without checks. A null one surfaces as a NullPointerException only
   * when get reaches it.
   */
  public LoginFragmentViewModelFactory_Factory(Provider<Tracker> trackerProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LoginWithCodeGrantUseCase> loginWithCodeGrantUseCaseProvider,
      Provider<AppBrand> appBrandProvider, Provider<ExternalProvider> externalProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider) {
    this.trackerProvider = trackerProvider;
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.loginWithCodeGrantUseCaseProvider = loginWithCodeGrantUseCaseProvider;
    this.appBrandProvider = appBrandProvider;
    this.externalProvider = externalProvider;
    this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
  }

  /**
   * Each call yields a new LoginFragmentViewModelFactory. Providers are queried in order, so if
   * the fifth provider throws, the first four values are resolved and then dropped, the last three
   * are never asked, and nothing is constructed.
   */
  @Override
  public LoginFragmentViewModelFactory get() {
    return newInstance(trackerProvider.get(), loginModuleAdapterProvider.get(), accountManagerProvider.get(), loginUseCaseProvider.get(), loginWithCodeGrantUseCaseProvider.get(), appBrandProvider.get(), externalProvider.get(), authorizationCodeGrantHandlerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It calls no provider.
   */
  public static LoginFragmentViewModelFactory_Factory create(Provider<Tracker> trackerProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LoginWithCodeGrantUseCase> loginWithCodeGrantUseCaseProvider,
      Provider<AppBrand> appBrandProvider, Provider<ExternalProvider> externalProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider) {
    return new LoginFragmentViewModelFactory_Factory(trackerProvider, loginModuleAdapterProvider, accountManagerProvider, loginUseCaseProvider, loginWithCodeGrantUseCaseProvider, appBrandProvider, externalProvider, authorizationCodeGrantHandlerProvider);
  }

  /**
   * The fourth parameter receives the resolved LoginUseCase itself, not a provider. All eight
   * arguments are forwarded positionally, so this order must follow the
   * LoginFragmentViewModelFactory constructor.
   */
  public static LoginFragmentViewModelFactory newInstance(Tracker tracker,
      LoginModuleAdapter loginModuleAdapter, AccountManager accountManager,
      LoginUseCase loginUseCaseProvider, LoginWithCodeGrantUseCase loginWithCodeGrantUseCase,
      AppBrand appBrand, ExternalProvider externalProvider,
      AuthorizationCodeGrantHandler authorizationCodeGrantHandler) {
    return new LoginFragmentViewModelFactory(tracker, loginModuleAdapter, accountManager, loginUseCaseProvider, loginWithCodeGrantUseCase, appBrand, externalProvider, authorizationCodeGrantHandler);
  }
}
