/*
 * Supplies the String returned by the module's provideEueTropUrl method, with no inputs beyond the
 * module itself, and fails with a NullPointerException if that method returns null.
 */
package com.meltarix.portal.android.mail.tracking.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Named qualifier keeps this String binding apart from other String bindings such as the
 * provideThiloUrl one; Reusable allows caching but promises no single instance.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class TrackingInjectionModule_ProvideEueTropUrlFactory implements Factory<String> {
  private final TrackingInjectionModule module;

  public TrackingInjectionModule_ProvideEueTropUrlFactory(TrackingInjectionModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideEueTropUrl(module);
  }

  public static TrackingInjectionModule_ProvideEueTropUrlFactory create(
      TrackingInjectionModule module) {
    return new TrackingInjectionModule_ProvideEueTropUrlFactory(module);
  }

  public static String provideEueTropUrl(TrackingInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEueTropUrl());
  }
}
