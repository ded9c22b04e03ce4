/*
 * Dagger factory that builds a new PhotoRemindersOptInDialogStore on every get(), reading the
 * SharedPreferences from its provider at call time.
 */
package com.meltarix.portal.android.onlinestorage.homescreen.data;

import android.content.SharedPreferences;

import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideSystemClockFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.time.Clock;

public final class PhotoRemindersOptInDialogStore_Factory implements Factory {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final ApplicationModule_ProvideSystemClockFactory systemClockProvider;

  public PhotoRemindersOptInDialogStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      ApplicationModule_ProvideSystemClockFactory systemClockProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.systemClockProvider = systemClockProvider;
  }

  @Override
  public final Object get() {
    SharedPreferences preferences = sharedPreferencesProvider.get();
    // The store's clock is the Kotlin Clock.System singleton, passed in directly.
    return new PhotoRemindersOptInDialogStore(preferences, Clock.System.INSTANCE);
  }
}
