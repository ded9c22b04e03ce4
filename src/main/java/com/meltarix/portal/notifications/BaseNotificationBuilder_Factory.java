/*
 * Supplies BaseNotificationBuilder through a Dagger Factory. The builder has no dependencies, so
 * one shared factory serves every request.
 */
package com.meltarix.portal.notifications;

import dagger.internal.Factory;

public final class BaseNotificationBuilder_Factory implements Factory<BaseNotificationBuilder> {
  @Override
  public BaseNotificationBuilder get() {
    // Each get() returns a new builder.
    return newInstance();
  }

  public static BaseNotificationBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseNotificationBuilder newInstance() {
    return new BaseNotificationBuilder();
  }

  /**
   * Holder idiom: the shared factory is built on first use of create().
   */
  private static final class InstanceHolder {
    private static final BaseNotificationBuilder_Factory INSTANCE = new BaseNotificationBuilder_Factory();
  }
}
