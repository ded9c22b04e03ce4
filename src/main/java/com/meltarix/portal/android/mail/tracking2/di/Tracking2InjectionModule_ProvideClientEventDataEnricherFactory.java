/*
 * Supplies a ClientEventDataEnricher by pairing the module adapter from an InstanceFactory with a
 * TimeProvider. Both are resolved again on every get(), and each call returns a new enricher.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.enricher.ClientEventDataEnricher;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class Tracking2InjectionModule_ProvideClientEventDataEnricherFactory
    implements Factory {
  public final InstanceFactory moduleAdapterProvider;

  /**
   * The constructor stores only the provider; the TimeProvider itself is obtained inside get().
   */
  public final Provider<TimeProvider> timeProvider;

  public Tracking2InjectionModule_ProvideClientEventDataEnricherFactory(
      Tracking2InjectionModule module,
      InstanceFactory moduleAdapterProvider,
      Provider timeProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public final Object get() {
    // Looking up dependencies here, not in the constructor, lets the graph wire factories before
    // the objects they produce exist.
    Tracking2ModuleAdapter moduleAdapter = (Tracking2ModuleAdapter) moduleAdapterProvider.get();
    TimeProvider time = timeProvider.get();
    return new ClientEventDataEnricher(moduleAdapter, time);
  }
}
