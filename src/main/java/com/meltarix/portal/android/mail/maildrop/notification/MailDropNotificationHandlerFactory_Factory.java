/*
 * Supplies MailDropNotificationHandlerFactory objects through Dagger's Factory interface. create()
 * stores a provider for the application Context and one for the NotificationManager. Each get()
 * pulls one value from each provider and passes them to newInstance, which calls the two-argument
 * constructor.
 */
package com.meltarix.portal.android.mail.maildrop.notification;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailDropNotificationHandlerFactory_Factory implements Factory<MailDropNotificationHandlerFactory> {
  private final Provider<Context> appContextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  // Private, so create() is the only way to obtain this factory. The two providers are kept
  // unresolved until get() runs.
  private MailDropNotificationHandlerFactory_Factory(Provider<Context> appContextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public MailDropNotificationHandlerFactory get() {
    // Context is resolved before NotificationManager, matching the constructor's parameter order,
    // and each call builds a new handler factory.
    return newInstance(appContextProvider.get(), notificationManagerProvider.get());
  }

  public static MailDropNotificationHandlerFactory_Factory create(
      Provider<Context> appContextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new MailDropNotificationHandlerFactory_Factory(appContextProvider, notificationManagerProvider);
  }

  public static MailDropNotificationHandlerFactory newInstance(Context appContext,
      NotificationManager notificationManager) {
    return new MailDropNotificationHandlerFactory(appContext, notificationManager);
  }
}
