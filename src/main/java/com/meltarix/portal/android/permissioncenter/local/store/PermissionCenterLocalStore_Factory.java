/*
 * Dagger factory that builds a new PermissionCenterLocalStore on every get(), passing the Context
 * taken from its provider at call time.
 */
package com.meltarix.portal.android.permissioncenter.local.store;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionCenterLocalStore_Factory implements Factory<PermissionCenterLocalStore> {
  public final Provider<Context> contextProvider;

  public PermissionCenterLocalStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionCenterLocalStore get() {
    return new PermissionCenterLocalStore(contextProvider.get());
  }
}
