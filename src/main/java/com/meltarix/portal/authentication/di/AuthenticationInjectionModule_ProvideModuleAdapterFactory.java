/*
 * Returns the moduleAdapter field of the given module on every get call; no null check is made, so
 * a null field is passed through.
 */
package com.meltarix.portal.authentication.di;

import dagger.internal.Factory;

public final class AuthenticationInjectionModule_ProvideModuleAdapterFactory implements Factory {
  public final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideModuleAdapterFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return module.moduleAdapter;
  }
}
