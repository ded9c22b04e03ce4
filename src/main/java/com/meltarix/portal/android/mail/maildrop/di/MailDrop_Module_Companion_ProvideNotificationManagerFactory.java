/*
 * Supplies the NotificationManager from MailDrop.Module.Companion for a Context taken from the
 * provider. get() calls the static provideNotificationManager, which delegates to the companion
 * and rejects null. The Singleton scope metadata asks Dagger to hold one instance per component,
 * while this factory calls the companion again on each get().
 */
package com.meltarix.portal.android.mail.maildrop.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailDrop_Module_Companion_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final Provider<Context> contextProvider;

  private MailDrop_Module_Companion_ProvideNotificationManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(contextProvider.get());
  }

  public static MailDrop_Module_Companion_ProvideNotificationManagerFactory create(
      Provider<Context> contextProvider) {
    return new MailDrop_Module_Companion_ProvideNotificationManagerFactory(contextProvider);
  }

  public static NotificationManager provideNotificationManager(Context context) {
    // If the companion method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(MailDrop.Module.Companion.provideNotificationManager(context));
  }
}
