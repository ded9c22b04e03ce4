/*
 * Opens a Room database of type SecurityNotificationDatabase with the Context taken from
 * contextProvider. The factory itself caches nothing, so each get() call runs a fresh
 * databaseBuilder(...).build() and returns a new database object.
 */
package com.meltarix.portal.android.securityverification.di;

import android.content.Context;

import androidx.room.Room;

import com.meltarix.portal.android.securityverification.notification.data.persistence.SecurityNotificationDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityVerificationInjectionModule_ProvideSecurityNotificationDatabaseFactory implements Factory<SecurityNotificationDatabase> {
  public final Provider<Context> contextProvider;

  public SecurityVerificationInjectionModule_ProvideSecurityNotificationDatabaseFactory(
      SecurityVerificationInjectionModule module, Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurityNotificationDatabase get() {
    Context context = contextProvider.get();
    // The name string is the database file that Room opens. Any builder given the same name and
    // Context works on the same file.
    return Room.databaseBuilder(context, SecurityNotificationDatabase.class,
        "security_notification_database").build();
  }
}
