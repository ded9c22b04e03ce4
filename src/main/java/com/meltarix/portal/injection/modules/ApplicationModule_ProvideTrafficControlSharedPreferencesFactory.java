/*
 * Opens the private SharedPreferences file named TrafficControlPreferences from the injected
 * context on each get call.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideTrafficControlSharedPreferencesFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideTrafficControlSharedPreferencesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // MODE_PRIVATE limits the file to this app's user ID. Other code that reads these preferences
    // directly must use the same name to see the same values.
    Context context = contextProvider.get();
    // Android returns the same SharedPreferences object for this name to every caller in the
    // process.
    SharedPreferences sharedPreferences = context.getSharedPreferences("TrafficControlPreferences", Context.MODE_PRIVATE);
    return sharedPreferences;
  }
}
