/*
 * Builds OneInboxRampUpManager instances from two dependencies handled differently.
 * SharedPreferences is passed as a Lazy and resolved only when the manager first asks for it,
 * while the SmartInboxPermissionStore is fetched at once. No scope is recorded, so every get()
 * yields a separate manager.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneInboxRampUpManager_Factory implements Factory<OneInboxRampUpManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  // This provider is queried directly on every get(), so the permission store must be obtainable
  // whenever a manager is built.
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  public OneInboxRampUpManager_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    this.preferencesProvider = preferencesProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
  }

  @Override
  public OneInboxRampUpManager get() {
    // Argument order fixes timing: the Lazy is made first without touching the preferences, then
    // the store provider runs.
    return newInstance(DoubleCheck.lazy(preferencesProvider), smartInboxPermissionStoreProvider.get());
  }

  public static OneInboxRampUpManager_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    return new OneInboxRampUpManager_Factory(preferencesProvider, smartInboxPermissionStoreProvider);
  }

  public static OneInboxRampUpManager newInstance(Lazy<SharedPreferences> preferences,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    return new OneInboxRampUpManager(preferences, smartInboxPermissionStore);
  }
}
