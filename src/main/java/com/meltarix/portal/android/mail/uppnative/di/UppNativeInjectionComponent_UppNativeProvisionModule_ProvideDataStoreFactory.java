/*
 * Provides a DataStore<Preferences> for Dagger by reading it off a Context taken from the held
 * provider on each get() call.
 */
package com.meltarix.portal.android.mail.uppnative.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UppNativeInjectionComponent_UppNativeProvisionModule_ProvideDataStoreFactory
    implements Factory<DataStore<Preferences>> {
  /**
   * Source of the Context passed to the extension property; it is queried anew on every get() call
   * rather than cached here.
   */
  public final Provider<Context> appContextProvider;

  public UppNativeInjectionComponent_UppNativeProvisionModule_ProvideDataStoreFactory(
      UppNativeInjectionComponent.UppNativeProvisionModule module,
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Reads the Context.uppNativeDataStore extension property.
    return UppNativeInjectionComponentKt.getUppNativeDataStore(appContextProvider.get());
  }
}
