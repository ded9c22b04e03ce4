/*
 * Builds NotificationChannelManager instances from three providers, one for each injected field.
 * create() only stores the providers, and nothing is resolved until get(). Each get() asks every
 * provider again, so whether instances share their context, preferences or security manager
 * depends on how those bindings are scoped.
 */
package com.meltarix.portal.notifications;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * NotificationChannelManager takes its dependencies through field injection: each get() builds a
 * new manager and fills its fields from the providers.
 */
public final class NotificationChannelManager_Factory implements Factory<NotificationChannelManager> {
  /**
   * Supplies the context that the manager uses for channel names and for its NotificationManager
   * lookup.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  public NotificationChannelManager_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
  }

  @Override
  public NotificationChannelManager get() {
    // The constructor's init already injects from the application component, and the three calls
    // below then overwrite those fields with the providers' values.
    NotificationChannelManager instance = new NotificationChannelManager();
    NotificationChannelManager_MembersInjector.injectContext(instance, contextProvider.get());
    NotificationChannelManager_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    NotificationChannelManager_MembersInjector.injectSecurityNotificationManager(instance, securityNotificationManagerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call; unlike BaseNotificationBuilder_Factory, it keeps no shared
   * instance.
   */
  public static NotificationChannelManager_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    return new NotificationChannelManager_Factory(contextProvider, preferencesProvider, securityNotificationManagerProvider);
  }
}
