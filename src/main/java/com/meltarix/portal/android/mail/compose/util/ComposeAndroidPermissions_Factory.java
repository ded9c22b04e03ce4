/*
 * Supplies ComposeAndroidPermissions objects built from the Context that the held provider returns
 * at each get; create only wraps the constructor.
 */
package com.meltarix.portal.android.mail.compose.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComposeAndroidPermissions_Factory implements Factory {
  /**
   * The permissions object receives exactly this provider's Context, and the factory runs no check
   * on it.
   */
  public final Provider<Context> appContextProvider;

  public ComposeAndroidPermissions_Factory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static ComposeAndroidPermissions_Factory create(Provider<Context> appContextProvider) {
    return new ComposeAndroidPermissions_Factory(appContextProvider);
  }

  @Override
  public final Object get() {
    // Each call builds a new ComposeAndroidPermissions.
    return new ComposeAndroidPermissions(appContextProvider.get());
  }
}
