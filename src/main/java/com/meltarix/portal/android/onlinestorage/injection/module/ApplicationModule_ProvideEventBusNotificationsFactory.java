/*
 * Dagger factory with no dependencies; each get() returns a new EventBusNotifications, so separate
 * calls never share an instance.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideEventBusNotificationsFactory implements Factory {
  public ApplicationModule_ProvideEventBusNotificationsFactory() {}

  @Override
  public final Object get() {
    return new EventBusNotifications();
  }
}
