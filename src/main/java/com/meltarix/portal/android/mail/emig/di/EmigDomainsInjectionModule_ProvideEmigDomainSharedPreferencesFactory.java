/*
 * Opens the private SharedPreferences file through the module's context. MODE_PRIVATE keeps the
 * file readable only by this app, and Android returns the same instance for the same name within a
 * process.
 */
package com.meltarix.portal.android.mail.emig.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory(
      EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Renaming the file would lose the values already stored.
    return module.context.getSharedPreferences("DomainNamesDatabasePrefs", Context.MODE_PRIVATE);
  }
}
