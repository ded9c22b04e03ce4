/*
 * Gives Dagger the SecurityVerificationModuleAdapter that the module returns from
 * getSecurityVerificationModuleAdapter(), fetched again on each get() call.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory implements Factory<SecurityVerificationModuleAdapter> {
  public final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public SecurityVerificationModuleAdapter get() {
    SecurityVerificationModuleAdapter securityVerificationModuleAdapter = module.getSecurityVerificationModuleAdapter();
    // Throws a NullPointerException if the module returns null, so a missing adapter stops
    // injection at this point rather than showing up later as a null field in a consumer.
    Preconditions.checkNotNullFromProvides(securityVerificationModuleAdapter);
    return securityVerificationModuleAdapter;
  }
}
