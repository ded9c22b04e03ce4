/*
 * Supplies SecurityNotificationRepository instances by pairing a database provider with a time
 * provider; get pulls one value from each and passes them to newInstance, which calls the
 * repository constructor, so each get call yields a separate repository object.
 */
package com.meltarix.portal.android.securityverification.notification.data;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.securityverification.notification.data.persistence.SecurityNotificationDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityNotificationRepository_Factory implements Factory<SecurityNotificationRepository> {
  // Like the time provider below, this is stored as given and first dereferenced inside get.
  private final Provider<SecurityNotificationDatabase> securityNotificationDatabaseProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  public SecurityNotificationRepository_Factory(
      Provider<SecurityNotificationDatabase> securityNotificationDatabaseProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.securityNotificationDatabaseProvider = securityNotificationDatabaseProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public SecurityNotificationRepository get() {
    // The database provider is asked first, then the time provider; if the first throws, the
    // second is never consulted.
    return newInstance(securityNotificationDatabaseProvider.get(), timeRetrieverProvider.get());
  }

  public static SecurityNotificationRepository_Factory create(
      Provider<SecurityNotificationDatabase> securityNotificationDatabaseProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    return new SecurityNotificationRepository_Factory(securityNotificationDatabaseProvider, timeRetrieverProvider);
  }

  // Lets a caller that already holds a database and a TimeRetriever build the repository directly;
  // neither argument is checked for null here.
  public static SecurityNotificationRepository newInstance(
      SecurityNotificationDatabase securityNotificationDatabase, TimeRetriever timeRetriever) {
    return new SecurityNotificationRepository(securityNotificationDatabase, timeRetriever);
  }
}
