/*
 * Returns a new AvatarAndroidPermissions on each get() call, built with whatever Context the
 * provider yields at that moment.
 */
package com.meltarix.portal.ui.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AvatarAndroidPermissions_Factory implements Factory<AvatarAndroidPermissions> {
  private final Provider<Context> appContextProvider;

  public AvatarAndroidPermissions_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AvatarAndroidPermissions get() {
    return new AvatarAndroidPermissions(appContextProvider.get());
  }
}
