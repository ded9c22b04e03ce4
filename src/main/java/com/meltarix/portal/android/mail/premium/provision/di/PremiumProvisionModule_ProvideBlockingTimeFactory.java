/*
 * Exposes the module's blocking-time int as a Dagger Factory of Integer. get() boxes the value
 * from the static provideBlockingTime, which calls the module on every request.
 */
package com.meltarix.portal.android.mail.premium.provision.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PremiumProvisionModule_ProvideBlockingTimeFactory implements Factory<Integer> {
  private final PremiumProvisionModule module;

  private PremiumProvisionModule_ProvideBlockingTimeFactory(PremiumProvisionModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // Autoboxes the int; no null check is needed because a primitive cannot be null.
    return provideBlockingTime(module);
  }

  public static PremiumProvisionModule_ProvideBlockingTimeFactory create(
      PremiumProvisionModule module) {
    return new PremiumProvisionModule_ProvideBlockingTimeFactory(module);
  }

  /**
   * Returns the primitive, so direct callers such as the provision component avoid boxing.
   */
  public static int provideBlockingTime(PremiumProvisionModule module) {
    return module.provideBlockingTime();
  }
}
