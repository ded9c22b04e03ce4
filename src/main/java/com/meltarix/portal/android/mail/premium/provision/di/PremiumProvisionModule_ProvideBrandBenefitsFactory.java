/*
 * Supplies the module's list of brand benefit strings as a Dagger Factory. Every get() calls the
 * module again through provideBrandBenefits and returns the list as given. It fails with a
 * NullPointerException if the module returns null.
 */
package com.meltarix.portal.android.mail.premium.provision.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PremiumProvisionModule_ProvideBrandBenefitsFactory implements Factory<List<String>> {
  private final PremiumProvisionModule module;

  private PremiumProvisionModule_ProvideBrandBenefitsFactory(PremiumProvisionModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return provideBrandBenefits(module);
  }

  public static PremiumProvisionModule_ProvideBrandBenefitsFactory create(
      PremiumProvisionModule module) {
    return new PremiumProvisionModule_ProvideBrandBenefitsFactory(module);
  }

  /**
   * The provision component calls this directly when it builds the view-model factory, without a
   * factory instance.
   */
  public static List<String> provideBrandBenefits(PremiumProvisionModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBrandBenefits());
  }
}
