/*
 * Builds NotificationDelayProvider objects for dependency injection, pulling the single
 * NotificationConfigBlock dependency from a provider on each request and passing it to the
 * constructor.
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.manager.NotificationConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationDelayProvider_Factory implements Factory<NotificationDelayProvider> {
  private final Provider<NotificationConfigBlock> notificationConfigBlockProvider;

  public NotificationDelayProvider_Factory(
      Provider<NotificationConfigBlock> notificationConfigBlockProvider) {
    this.notificationConfigBlockProvider = notificationConfigBlockProvider;
  }

  @Override
  public NotificationDelayProvider get() {
    // No scope is applied, so every call asks the provider for a config block and returns a new
    // NotificationDelayProvider.
    return newInstance(notificationConfigBlockProvider.get());
  }

  public static NotificationDelayProvider_Factory create(
      Provider<NotificationConfigBlock> notificationConfigBlockProvider) {
    return new NotificationDelayProvider_Factory(notificationConfigBlockProvider);
  }

  /**
   * Takes an already resolved config block and skips the provider; get delegates here, so both
   * routes build the object the same way.
   */
  public static NotificationDelayProvider newInstance(
      NotificationConfigBlock notificationConfigBlock) {
    return new NotificationDelayProvider(notificationConfigBlock);
  }
}
