/*
 * Builds PremiumProvisioningConfigBlock objects from a PremiumProvisioningDataStorage taken from
 * its provider at construction time, with no Lazy indirection.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.android.mail.premium.provision.data.PremiumProvisioningDataStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Recorded as Reusable with no qualifier, so the storage dependency is matched by type alone.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumProvisioningConfigBlock_Factory implements Factory<PremiumProvisioningConfigBlock> {
  private final Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider;

  public PremiumProvisioningConfigBlock_Factory(
      Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider) {
    this.premiumProvisioningDataStorageProvider = premiumProvisioningDataStorageProvider;
  }

  @Override
  public PremiumProvisioningConfigBlock get() {
    // The storage provider runs on every get(). Whatever it costs is paid each time a block is
    // requested from this factory, not put off until later.
    return newInstance(premiumProvisioningDataStorageProvider.get());
  }

  public static PremiumProvisioningConfigBlock_Factory create(
      Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider) {
    return new PremiumProvisioningConfigBlock_Factory(premiumProvisioningDataStorageProvider);
  }

  // Plain constructor call for callers that already hold a storage object.
  public static PremiumProvisioningConfigBlock newInstance(
      PremiumProvisioningDataStorage premiumProvisioningDataStorage) {
    return new PremiumProvisioningConfigBlock(premiumProvisioningDataStorage);
  }
}
