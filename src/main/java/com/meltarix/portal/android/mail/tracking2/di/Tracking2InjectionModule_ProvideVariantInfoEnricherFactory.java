/*
 * Exposes the VariantInfoEnricher produced by VariantInfoEnricher_Factory under this module's
 * binding, adding only a cast.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.internal.enricher.VariantInfoEnricher;
import com.meltarix.portal.android.mail.tracking2.internal.enricher.VariantInfoEnricher_Factory;

import dagger.internal.Factory;

public final class Tracking2InjectionModule_ProvideVariantInfoEnricherFactory
    implements Factory {
  /**
   * Holds the VariantInfoEnricher_Factory whose get() builds the enricher.
   */
  public final VariantInfoEnricher_Factory moduleAdapterProvider;

  public Tracking2InjectionModule_ProvideVariantInfoEnricherFactory(
      Tracking2InjectionModule module,
      VariantInfoEnricher_Factory moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public final Object get() {
    // The cast throws ClassCastException if the factory yields another type.
    return (VariantInfoEnricher) moduleAdapterProvider.get();
  }
}
