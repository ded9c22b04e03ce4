/*
 * Supplies NotificationChannelActionEnricher objects without dependencies, constructing a new one
 * per get(). The nested InstanceHolder exposes a single factory instance that is initialized when
 * the holder class first loads.
 */
package com.meltarix.portal.android.mail.ucl.factory.actions;

import dagger.internal.Factory;

public final class NotificationChannelActionEnricher_Factory
    implements Factory<NotificationChannelActionEnricher> {
  @Override
  public final NotificationChannelActionEnricher get() {
    return new NotificationChannelActionEnricher();
  }

  public static final class InstanceHolder {
    public static final NotificationChannelActionEnricher_Factory INSTANCE =
        new NotificationChannelActionEnricher_Factory();
  }
}
