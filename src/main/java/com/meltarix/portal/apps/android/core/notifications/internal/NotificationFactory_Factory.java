/*
 * Returns the existing NotificationFactory.INSTANCE object instead of constructing one, so every
 * get call yields the same instance.
 */
package com.meltarix.portal.apps.android.core.notifications.internal;

import dagger.internal.Factory;

public final class NotificationFactory_Factory implements Factory {
  @Override
  public Object get() {
    return NotificationFactory.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final NotificationFactory_Factory INSTANCE = new NotificationFactory_Factory();
  }
}
