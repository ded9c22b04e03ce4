/*
 * Creates an AppUpdateNotificationProvider from the Context held in an instance factory, building
 * a new one on each get() call.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.account_notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class AppUpdateNotificationProvider_Factory
    implements Factory<AppUpdateNotificationProvider> {
  public final InstanceFactory contextProvider;

  public AppUpdateNotificationProvider_Factory(InstanceFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateNotificationProvider get() {
    // The raw holder returns Object, so the cast to Context is needed; any other type throws
    // ClassCastException.
    return new AppUpdateNotificationProvider((Context) contextProvider.get());
  }
}
