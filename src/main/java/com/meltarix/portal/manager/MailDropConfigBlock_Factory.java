/*
 * Builds a new MailDropConfigBlock for each request from the mail drop feature config and an I/O
 * coroutine scope, both taken from their providers.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.android.mail.maildrop.config.MailDropFeatureConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MailDropConfigBlock_Factory implements Factory<MailDropConfigBlock> {
  public final Provider<MailDropFeatureConfig> mailDropFeatureConfigProvider;

  public final Provider<CoroutineScope> ioScopeProvider;

  public MailDropConfigBlock_Factory(
      Provider<MailDropFeatureConfig> mailDropFeatureConfigProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    this.mailDropFeatureConfigProvider = mailDropFeatureConfigProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  @Override
  public MailDropConfigBlock get() {
    // Both providers are asked in argument order on every call; no block or scope is kept here.
    return new MailDropConfigBlock(mailDropFeatureConfigProvider.get(), ioScopeProvider.get());
  }
}
