package com.meltarix.portal.android.mail.uppnative.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class UppNativeInjectionComponent_UppNativeProvisionModule_ProvideDataStoreFactory
    implements Factory<DataStore<Preferences>> {
  public final InstanceFactory<Context> appContextProvider;

  /**
   * The module argument is not stored; the data store does not depend on it.
   */
  public UppNativeInjectionComponent_UppNativeProvisionModule_ProvideDataStoreFactory(
      UppNativeInjectionComponent.UppNativeProvisionModule module,
      InstanceFactory<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  /**
   * The cast is unchecked because the delegate's getValue result is not typed as
   * DataStore<Preferences>. Index 0 selects the property metadata that the delegate expects.
   */
  @Override
  @SuppressWarnings("unchecked")
  public DataStore<Preferences> get() {
    // Reads the Kotlin property delegate of the Context.uppNativeDataStore extension
    return (DataStore<Preferences>) UppNativeInjectionComponentKt.uppNativeDataStore$delegate.getValue(
        appContextProvider.get(), UppNativeInjectionComponentKt.$$delegatedProperties[0]);
  }
}
