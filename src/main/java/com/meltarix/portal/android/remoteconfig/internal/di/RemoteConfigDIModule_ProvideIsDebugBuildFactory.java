/*
 * Answers whether debug settings are visible, read from app preferences. get takes the Context,
 * opens the private GeneralPreferencePreferences file and returns its debug_settings_visible flag.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class RemoteConfigDIModule_ProvideIsDebugBuildFactory implements Factory {
  public final InstanceFactory appContextProvider;

  public RemoteConfigDIModule_ProvideIsDebugBuildFactory(RemoteConfigDIModule module,
      InstanceFactory appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) appContextProvider.get();
    // The false default means that on a fresh install, where the key has never been written, the
    // flag reads as false.
    return context.getSharedPreferences("GeneralPreferencePreferences", Context.MODE_PRIVATE)
        .getBoolean("debug_settings_visible", false);
  }
}
