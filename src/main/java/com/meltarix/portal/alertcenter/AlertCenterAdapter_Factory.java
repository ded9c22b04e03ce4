/*
 * Builds AlertCenterAdapter instances from four providers. The constructor and create only store
 * the providers; each get() call resolves all four afresh and passes them to newInstance, so every
 * call yields a new adapter.
 */
package com.meltarix.portal.alertcenter;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertCenterAdapter_Factory implements Factory<AlertCenterAdapter> {
  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  private final Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  public AlertCenterAdapter_Factory(
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    this.inAppUpdateHelperProvider = inAppUpdateHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
  }

  @Override
  public AlertCenterAdapter get() {
    // Provider resolution happens here on every call, in constructor order, so any scoping of
    // shared helpers comes from the providers themselves.
    return newInstance(permissionPlayOutHelperProvider.get(), inAppUpdateHelperProvider.get(), preferencesProvider.get(), dayAndNightModeHelperProvider.get());
  }

  public static AlertCenterAdapter_Factory create(
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    return new AlertCenterAdapter_Factory(permissionPlayOutHelperProvider, inAppUpdateHelperProvider, preferencesProvider, dayAndNightModeHelperProvider);
  }

  // Static entry point that builds the adapter from already-resolved dependencies without going
  // through any provider.
  public static AlertCenterAdapter newInstance(PermissionPlayOutHelper permissionPlayOutHelper,
      InAppUpdateHelper inAppUpdateHelper, Preferences preferences,
      DayAndNightModeHelper dayAndNightModeHelper) {
    return new AlertCenterAdapter(permissionPlayOutHelper, inAppUpdateHelper);
  }
}
