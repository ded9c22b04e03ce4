/*
 * Builds a new VariantInfoEnricher on every get() call, passing it the module adapter held by an
 * InstanceFactory, which hands back the same adapter object each time.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class VariantInfoEnricher_Factory implements Factory {
  public final InstanceFactory moduleAdapterProvider;

  public VariantInfoEnricher_Factory(InstanceFactory moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public final Object get() {
    return new VariantInfoEnricher((Tracking2ModuleAdapter) moduleAdapterProvider.get());
  }
}
