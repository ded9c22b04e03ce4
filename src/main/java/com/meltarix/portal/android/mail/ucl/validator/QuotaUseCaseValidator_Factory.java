/*
 * Builds QuotaUseCaseValidator objects for Dagger, passing in a QuotaProvider taken from the held
 * provider.
 */
package com.meltarix.portal.android.mail.ucl.validator;

import com.meltarix.portal.android.mail.ucl.quota.QuotaProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuotaUseCaseValidator_Factory implements Factory<QuotaUseCaseValidator> {
  public final Provider<QuotaProvider> quotaProvider;

  public QuotaUseCaseValidator_Factory(Provider<QuotaProvider> quotaProvider) {
    this.quotaProvider = quotaProvider;
  }

  @Override
  public QuotaUseCaseValidator get() {
    // A new validator is created on every call; any reuse depends on scoping around this factory.
    return new QuotaUseCaseValidator(quotaProvider.get());
  }
}
