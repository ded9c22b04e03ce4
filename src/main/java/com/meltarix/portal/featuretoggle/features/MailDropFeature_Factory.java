/*
 * Dagger factory that builds a MailDropFeature from the MailDropFeatureConfig supplied by its
 * provider.
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.android.mail.maildrop.config.MailDropFeatureConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailDropFeature_Factory implements Factory<MailDropFeature> {
  public final Provider<MailDropFeatureConfig> configProvider;

  public MailDropFeature_Factory(Provider<MailDropFeatureConfig> configProvider) {
    this.configProvider = configProvider;
  }

  /**
   * Resolves the config on each call, so every returned feature holds whatever the provider gives
   * at that moment.
   */
  @Override
  public MailDropFeature get() {
    return new MailDropFeature(configProvider.get());
  }
}
