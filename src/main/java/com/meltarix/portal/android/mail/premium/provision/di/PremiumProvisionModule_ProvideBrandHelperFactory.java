/*
 * Provides the module's BrandHelper as a Dagger Factory. Each get() goes through the static
 * provideBrandHelper, which asks the module anew and rejects a null result.
 */
package com.meltarix.portal.android.mail.premium.provision.di;

import com.meltarix.portal.android.lib.brand.BrandHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PremiumProvisionModule_ProvideBrandHelperFactory implements Factory<BrandHelper> {
  private final PremiumProvisionModule module;

  private PremiumProvisionModule_ProvideBrandHelperFactory(PremiumProvisionModule module) {
    this.module = module;
  }

  @Override
  public BrandHelper get() {
    return provideBrandHelper(module);
  }

  public static PremiumProvisionModule_ProvideBrandHelperFactory create(
      PremiumProvisionModule module) {
    return new PremiumProvisionModule_ProvideBrandHelperFactory(module);
  }

  public static BrandHelper provideBrandHelper(PremiumProvisionModule module) {
    // Throws a NullPointerException if the module returns null, so dependents never see a null
    // BrandHelper; whether successive calls share one helper depends on the module.
    return Preconditions.checkNotNullFromProvides(module.provideBrandHelper());
  }
}
