/*
 * Provides the module's brand name String as a Dagger Factory, reading it again from the module on
 * every get() and rejecting null.
 */
package com.meltarix.portal.android.mail.premium.provision.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PremiumProvisionModule_ProvideBrandNameFactory implements Factory<String> {
  private final PremiumProvisionModule module;

  private PremiumProvisionModule_ProvideBrandNameFactory(PremiumProvisionModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBrandName(module);
  }

  public static PremiumProvisionModule_ProvideBrandNameFactory create(
      PremiumProvisionModule module) {
    return new PremiumProvisionModule_ProvideBrandNameFactory(module);
  }

  /**
   * The provision component calls this directly for the first view-model factory argument; a null
   * name throws a NullPointerException here instead of reaching that factory.
   */
  public static String provideBrandName(PremiumProvisionModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBrandName());
  }
}
