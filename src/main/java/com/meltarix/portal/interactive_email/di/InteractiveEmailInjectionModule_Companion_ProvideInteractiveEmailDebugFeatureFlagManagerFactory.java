/*
 * Supplies an InteractiveEmailDebugFeatureFlagManager by taking a preferences DataStore from its
 * provider and passing it to the manager's constructor; each get() call builds a new manager.
 */
package com.meltarix.portal.interactive_email.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.meltarix.portal.android.mail.featuretoggle.features.interactive_email.InteractiveEmailDebugFeatureFlagManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InteractiveEmailInjectionModule_Companion_ProvideInteractiveEmailDebugFeatureFlagManagerFactory implements Factory<InteractiveEmailDebugFeatureFlagManager> {
  public final Provider<DataStore<Preferences>> dataStoreProvider;

  public InteractiveEmailInjectionModule_Companion_ProvideInteractiveEmailDebugFeatureFlagManagerFactory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public InteractiveEmailDebugFeatureFlagManager get() {
    // The store is pulled inside get() rather than in the constructor, so creating this factory
    // does not build the store.
    DataStore<Preferences> dataStore = dataStoreProvider.get();
    return new InteractiveEmailDebugFeatureFlagManager(dataStore);
  }
}
