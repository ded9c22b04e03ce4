/*
 * Dagger factory that builds a new PermissionCenterRemoteDataSource on every get(), wrapping
 * whichever PortalPermissionApi its provider returns at call time.
 */
package com.meltarix.portal.android.permissioncenter.remote;

import com.meltarix.portal.android.permissioncenter.remote.api.PortalPermissionApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionCenterRemoteDataSource_Factory implements Factory<PermissionCenterRemoteDataSource> {
  public final Provider<PortalPermissionApi> apiProvider;

  public PermissionCenterRemoteDataSource_Factory(Provider<PortalPermissionApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PermissionCenterRemoteDataSource get() {
    return new PermissionCenterRemoteDataSource(apiProvider.get());
  }
}
