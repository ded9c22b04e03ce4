/*
 * Dagger factory that produces a DeviceInfoHelper and fills its sp field with the app's default
 * shared preferences, read through the provided context.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import android.content.SharedPreferences;

import android.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceInfoHelper_Factory implements Factory<DeviceInfoHelper> {
  public final Provider<Context> contextProvider;

  public DeviceInfoHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoHelper get() {
    Context context = contextProvider.get();
    // The helper is constructed without arguments and sp is set afterwards, so sp is still unset
    // while the constructor runs.
    DeviceInfoHelper instance = new DeviceInfoHelper();
    // Default shared preferences of the app, opened in private mode
    SharedPreferences sharedPreferences = context.getSharedPreferences(
        PreferenceManager.getDefaultSharedPreferencesName(context), 0);
    instance.sp = sharedPreferences;
    return instance;
  }
}
