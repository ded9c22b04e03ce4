/*
 * Supplies a MobileDeviceInfoEnricher, wrapping the module adapter held by an InstanceFactory in a
 * new enricher on every get() call.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.enricher.MobileDeviceInfoEnricher;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory
    implements Factory {
  /**
   * Returns the one bound Tracking2ModuleAdapter instance, untyped.
   */
  public final InstanceFactory moduleAdapterProvider;

  public Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory(
      Tracking2InjectionModule module,
      InstanceFactory moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public final Object get() {
    // The cast fails with ClassCastException if the bound object has a different type.
    Tracking2ModuleAdapter moduleAdapter = (Tracking2ModuleAdapter) moduleAdapterProvider.get();
    return new MobileDeviceInfoEnricher(moduleAdapter);
  }
}
