/*
 * Yields a new DebugRegistrationUrlProvider each time get() runs and gives it the Context read
 * from the provider at that moment. OAuth2AuthenticatorFactory_Factory holds this type directly.
 */
package com.meltarix.portal.authentication.login.authcodegrant;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DebugRegistrationUrlProvider_Factory implements Factory<DebugRegistrationUrlProvider> {
  public final Provider<Context> contextProvider;

  public DebugRegistrationUrlProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DebugRegistrationUrlProvider get() {
    return new DebugRegistrationUrlProvider(contextProvider.get());
  }
}
