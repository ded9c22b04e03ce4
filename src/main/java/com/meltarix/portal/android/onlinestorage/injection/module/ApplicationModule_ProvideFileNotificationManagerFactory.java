/*
 * Dagger factory that builds a new FileNotificationManager on each get() from two providers, one
 * for the Context and one for the NotificationManagerProxy.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideFileNotificationManagerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public ApplicationModule_ProvideFileNotificationManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried only when get() runs, not when the factory is built, so the
    // factory can exist before either dependency has been created.
    Context context = contextProvider.get();
    NotificationManagerProxy notificationManagerProxy = notificationManagerProxyProvider.get();
    return new FileNotificationManager(context, notificationManagerProxy);
  }
}
