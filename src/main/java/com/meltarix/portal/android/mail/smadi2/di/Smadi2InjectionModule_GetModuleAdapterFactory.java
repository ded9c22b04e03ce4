/*
 * Hands out the Smadi2ModuleAdapter kept on a Smadi2InjectionModule instance, reading that field
 * again on every get() instead of holding its own copy.
 */
package com.meltarix.portal.android.mail.smadi2.di;

import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter;

import dagger.internal.Factory;

public final class Smadi2InjectionModule_GetModuleAdapterFactory implements Factory<Smadi2ModuleAdapter> {
  public final Smadi2InjectionModule module;

  public Smadi2InjectionModule_GetModuleAdapterFactory(Smadi2InjectionModule module) {
    this.module = module;
  }

  @Override
  public Smadi2ModuleAdapter get() {
    return module.moduleAdapter;
  }
}
