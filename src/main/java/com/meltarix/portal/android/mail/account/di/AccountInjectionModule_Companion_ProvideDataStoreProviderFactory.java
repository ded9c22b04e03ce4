/*
 * Supplies a DataStoreProvider built around the preferences interface held by an InstanceFactory,
 * making a new DataStoreProvider on every get() call.
 */
package com.meltarix.portal.android.mail.account.di;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class AccountInjectionModule_Companion_ProvideDataStoreProviderFactory implements Factory<DataStoreProvider> {
  public final InstanceFactory preferencesInterfaceProvider;

  public AccountInjectionModule_Companion_ProvideDataStoreProviderFactory(
      InstanceFactory preferencesInterface) {
    this.preferencesInterfaceProvider = preferencesInterface;
  }

  @Override
  public DataStoreProvider get() {
    // The raw InstanceFactory returns Object, so a stored value of the wrong type throws
    // ClassCastException at this cast.
    PreferencesInterface preferencesInterface= (PreferencesInterface) preferencesInterfaceProvider.get();
    return new DataStoreProvider(preferencesInterface);
  }
}
