/*
 * Builds an AnaActivityNameGuard after confirming that the application Context provider yields a
 * value.
 */
package com.meltarix.portal.android.mail.ana.debug;

import android.content.Context;

import java.util.Objects;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnaActivityNameGuard_Factory
    implements Factory<AnaActivityNameGuard> {
  public final Provider<Context> appContextProvider;

  public AnaActivityNameGuard_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AnaActivityNameGuard get() {
    // A null context from the provider throws NullPointerException here, so no guard is created
    // without one.
    Objects.requireNonNull(appContextProvider.get());
    return new AnaActivityNameGuard();
  }
}
