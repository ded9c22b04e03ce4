/*
 * Dagger factory that creates a new SingleEventStoragePermissionRevokedEventBus on each get call,
 * while InstanceHolder keeps one shared, stateless factory instance.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import dagger.internal.Factory;

public final class SingleEventStoragePermissionRevokedEventBus_Factory implements Factory<SingleEventStoragePermissionRevokedEventBus> {
  @Override
  public SingleEventStoragePermissionRevokedEventBus get() {
    return new SingleEventStoragePermissionRevokedEventBus();
  }

  public static final class InstanceHolder {
    public static final SingleEventStoragePermissionRevokedEventBus_Factory INSTANCE = new SingleEventStoragePermissionRevokedEventBus_Factory();
  }
}
