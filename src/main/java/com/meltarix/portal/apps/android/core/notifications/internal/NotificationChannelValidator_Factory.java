/*
 * Supplies a fresh NotificationChannelValidator on every get call; the validator takes no
 * dependencies.
 */
package com.meltarix.portal.apps.android.core.notifications.internal;

import dagger.internal.Factory;

public final class NotificationChannelValidator_Factory implements Factory {
  @Override
  public Object get() {
    return new NotificationChannelValidator();
  }

  /**
   * Holds one shared factory instance, created when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    public static final NotificationChannelValidator_Factory INSTANCE = new NotificationChannelValidator_Factory();
  }
}
