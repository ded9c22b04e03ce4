/*
 * Dagger factory with no dependencies: each get() returns a new WelcomeTourPermissionManager, and
 * InstanceHolder keeps one shared factory object for callers to reuse.
 */
package com.meltarix.portal.android.mail.welcometour.permissions;

import dagger.internal.Factory;

public final class WelcomeTourPermissionManager_Factory implements Factory {
  @Override
  public final Object get() {
    return new WelcomeTourPermissionManager();
  }

  public static final class InstanceHolder {
    public static final WelcomeTourPermissionManager_Factory INSTANCE = new WelcomeTourPermissionManager_Factory();
  }
}
