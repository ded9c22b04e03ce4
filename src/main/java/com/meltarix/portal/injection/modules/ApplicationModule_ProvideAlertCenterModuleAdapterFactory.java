/*
 * Builds an AlertCenterAdapter from a PermissionPlayOutHelper and an InAppUpdateHelper. Both
 * dependencies arrive as their concrete factory types rather than as generic providers. get
 * therefore casts each factory's result to the expected helper type before passing it to the
 * adapter.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.alertcenter.AlertCenterAdapter;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.helper.update.InAppUpdateHelper_Factory;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper_Factory;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideAlertCenterModuleAdapterFactory implements Factory {
  public final PermissionPlayOutHelper_Factory permissionPlayOutHelperProvider;

  public final InAppUpdateHelper_Factory inAppUpdateHelperProvider;

  public ApplicationModule_ProvideAlertCenterModuleAdapterFactory(ApplicationModule module,
      PermissionPlayOutHelper_Factory permissionPlayOutHelperProvider,
      InAppUpdateHelper_Factory inAppUpdateHelperProvider) {
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    this.inAppUpdateHelperProvider = inAppUpdateHelperProvider;
  }

  @Override
  public final Object get() {
    // If the factory returned any other type, this cast would throw ClassCastException here,
    // before the adapter is built.
    PermissionPlayOutHelper permissionPlayOutHelper = (PermissionPlayOutHelper) permissionPlayOutHelperProvider.get();
    InAppUpdateHelper inAppUpdateHelper = (InAppUpdateHelper) inAppUpdateHelperProvider.get();
    // The helpers are passed permission helper first, then update helper, matching the adapter
    // constructor. A new adapter is made per call.
    return new AlertCenterAdapter(permissionPlayOutHelper, inAppUpdateHelper);
  }
}
