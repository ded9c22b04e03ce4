/*
 * Fills the injectable fields of an already constructed NotificationChannelManager with a Context,
 * Preferences and a SecurityNotificationManager, each taken from its own Provider. injectMembers
 * pulls a value from each provider and passes it to a static setter that writes the field
 * directly, so those fields must be visible from this package. The static setters can also be
 * called one at a time to set a single field without touching the others.
 */
package com.meltarix.portal.notifications;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NotificationChannelManager_MembersInjector implements MembersInjector<NotificationChannelManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  public NotificationChannelManager_MembersInjector(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
  }

  public static MembersInjector<NotificationChannelManager> create(
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    return new NotificationChannelManager_MembersInjector(contextProvider, preferencesProvider, securityNotificationManagerProvider);
  }

  @Override
  public void injectMembers(NotificationChannelManager instance) {
    // Fields are set in a fixed order: context, then preferences, then the security manager. If a
    // provider's get() throws, the fields before it are already assigned and the later ones are
    // left as they were.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSecurityNotificationManager(instance, securityNotificationManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.notifications.NotificationChannelManager.context")
  public static void injectContext(NotificationChannelManager instance, Context context) {
    // This is a plain field write with no null check, so a null context from the caller is stored
    // as is.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.notifications.NotificationChannelManager.preferences")
  public static void injectPreferences(NotificationChannelManager instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.notifications.NotificationChannelManager.securityNotificationManager")
  public static void injectSecurityNotificationManager(NotificationChannelManager instance,
      SecurityNotificationManager securityNotificationManager) {
    instance.securityNotificationManager = securityNotificationManager;
  }
}
