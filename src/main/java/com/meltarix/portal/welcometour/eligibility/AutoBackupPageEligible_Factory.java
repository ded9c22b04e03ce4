/*
 * Dagger factory that constructs a new AutoBackupPageEligible for each get() call, passing it the
 * MailApplication taken from the stored provider at call time.
 */
package com.meltarix.portal.welcometour.eligibility;

import com.meltarix.portal.MailApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AutoBackupPageEligible_Factory implements Factory {
  public final Provider<MailApplication> applicationProvider;

  public AutoBackupPageEligible_Factory(Provider<MailApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    return new AutoBackupPageEligible(applicationProvider.get());
  }
}
