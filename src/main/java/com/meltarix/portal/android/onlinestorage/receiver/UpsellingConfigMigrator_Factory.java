/*
 * Builds an UpsellingConfigMigrator for Dagger from the single UpsellingConfig that its provider
 * yields, and get delegates the construction to newInstance.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpsellingConfigMigrator_Factory implements Factory<UpsellingConfigMigrator> {
  /**
   * This is the only dependency, and its value goes unchanged into the migrator constructor.
   */
  private final Provider<UpsellingConfig> confProvider;

  public UpsellingConfigMigrator_Factory(Provider<UpsellingConfig> confProvider) {
    this.confProvider = confProvider;
  }

  @Override
  public UpsellingConfigMigrator get() {
    // The config is resolved on each call and a fresh migrator is built around it, so no migrator
    // instance is kept here.
    return newInstance(confProvider.get());
  }

  public static UpsellingConfigMigrator_Factory create(Provider<UpsellingConfig> confProvider) {
    return new UpsellingConfigMigrator_Factory(confProvider);
  }

  public static UpsellingConfigMigrator newInstance(UpsellingConfig conf) {
    return new UpsellingConfigMigrator(conf);
  }
}
