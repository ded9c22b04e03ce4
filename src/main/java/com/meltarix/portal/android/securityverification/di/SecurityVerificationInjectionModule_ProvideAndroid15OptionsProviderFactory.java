/*
 * Creates a new Android15ActivityOptionsProvider on every get() call. It needs no module or other
 * dependency, so the factory holds no state.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;

import dagger.internal.Factory;

public final class SecurityVerificationInjectionModule_ProvideAndroid15OptionsProviderFactory implements Factory<Android15ActivityOptionsProvider> {
  @Override
  public Android15ActivityOptionsProvider get() {
    return new Android15ActivityOptionsProvider();
  }
}
