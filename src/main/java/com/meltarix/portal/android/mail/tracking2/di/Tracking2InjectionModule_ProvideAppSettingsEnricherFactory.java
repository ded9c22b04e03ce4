/*
 * Supplies an AppSettingsEnricher, creating a new enricher on each get() call from the module
 * adapter that the InstanceFactory holds.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.enricher.AppSettingsEnricher;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class Tracking2InjectionModule_ProvideAppSettingsEnricherFactory
    implements Factory {
  /**
   * InstanceFactory returns the single bound instance, so every enricher built here shares the
   * same adapter.
   */
  public final InstanceFactory moduleAdapterProvider;

  public Tracking2InjectionModule_ProvideAppSettingsEnricherFactory(
      Tracking2InjectionModule module,
      InstanceFactory moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public final Object get() {
    // Throws ClassCastException if the bound instance is not a Tracking2ModuleAdapter.
    Tracking2ModuleAdapter moduleAdapter = (Tracking2ModuleAdapter) moduleAdapterProvider.get();
    return new AppSettingsEnricher(moduleAdapter);
  }
}
