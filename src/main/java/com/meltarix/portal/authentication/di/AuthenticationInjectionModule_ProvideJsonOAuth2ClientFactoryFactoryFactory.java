/*
 * Creates a JsonOAuth2ClientFactoryFactory on every get call, pairing a new OAuthCredentialStore
 * with the Resources of the module's application context.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory;
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore;

import dagger.internal.Factory;

public final class AuthenticationInjectionModule_ProvideJsonOAuth2ClientFactoryFactoryFactory implements Factory {
  public final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideJsonOAuth2ClientFactoryFactoryFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // A null appContext on the module makes getResources throw NullPointerException, so the module
    // must be constructed with a context.
    return new JsonOAuth2ClientFactoryFactory(new OAuthCredentialStore(), module.appContext.getResources());
  }
}
