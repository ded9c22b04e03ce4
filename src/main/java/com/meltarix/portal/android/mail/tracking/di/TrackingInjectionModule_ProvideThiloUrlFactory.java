/*
 * Supplies the String from the module's provideThiloUrl method, taking no dependencies other than
 * the module, and turns a null return into a NullPointerException instead of passing it on.
 */
package com.meltarix.portal.android.mail.tracking.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Named qualifier metadata means consumers must ask for this String with the matching Named
 * qualifier; the bare String type does not select it.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class TrackingInjectionModule_ProvideThiloUrlFactory implements Factory<String> {
  private final TrackingInjectionModule module;

  public TrackingInjectionModule_ProvideThiloUrlFactory(TrackingInjectionModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideThiloUrl(module);
  }

  public static TrackingInjectionModule_ProvideThiloUrlFactory create(
      TrackingInjectionModule module) {
    return new TrackingInjectionModule_ProvideThiloUrlFactory(module);
  }

  public static String provideThiloUrl(TrackingInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideThiloUrl());
  }
}
