/*
 * Creates a RestAccountSetUpController on each get() call from five providers: module adapter,
 * OAuth2 login controller, preferences, system account manager and an Android Context.
 * Dependencies are fetched only when get() runs, not when the factory is constructed, so the
 * factory can exist before its providers can yield values.
 */
package com.meltarix.portal.authentication.login;

import android.content.Context;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RestAccountSetUpController_Factory implements Factory<RestAccountSetUpController> {
  public final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  /**
   * This is a plain Provider, so whether the controller passed in is the same instance used
   * elsewhere depends on the provider bound to it.
   */
  public final Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  public final Provider<PreferencesInterface> preferencesProvider;

  public final Provider<SystemAccountManager> systemAccountManagerProvider;

  public final Provider<Context> contextProvider;

  public RestAccountSetUpController_Factory(
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<SystemAccountManager> systemAccountManagerProvider,
      Provider<Context> contextProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.oAuth2LoginControllerProvider = oAuth2LoginControllerProvider;
    this.preferencesProvider = preferencesProvider;
    this.systemAccountManagerProvider = systemAccountManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestAccountSetUpController get() {
    // Arguments follow the controller constructor's parameter order.
    return new RestAccountSetUpController(
        moduleAdapterProvider.get(),
        oAuth2LoginControllerProvider.get(),
        preferencesProvider.get(),
        systemAccountManagerProvider.get(),
        contextProvider.get());
  }
}
