/*
 * Exposes the PreferencesInterface held by the AuthenticationInjectionModule passed to the
 * constructor, reading the field on every get call.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory implements Factory {
  public final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    PreferencesInterface preferencesInterface = module.preferencesInterface;
    // A module without a preferences implementation makes this throw NullPointerException, so the
    // failure surfaces where the dependency is requested rather than at a later use.
    Preconditions.checkNotNullFromProvides(preferencesInterface);
    return preferencesInterface;
  }
}
