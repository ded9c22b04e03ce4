/*
 * Builds a PermissionPlayoutTrackFreeHelper from an IAP wrapper, a Play Store availability helper
 * and the upsell feature. get() creates a new helper on every call.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import com.meltarix.portal.featuretoggle.features.UpsellFeature;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionPlayoutTrackFreeHelper_Factory implements Factory<PermissionPlayoutTrackFreeHelper> {
  public final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  public final Provider<UpsellFeature> upsellFeatureProvider;

  /**
   * The availability helper arrives as its concrete factory but is kept as a Provider, so get()
   * only depends on the Provider contract.
   */
  public PermissionPlayoutTrackFreeHelper_Factory(
      PlayStoreAvailabilityHelper_Factory playStoreAvailabilityHelperProvider,
      Provider<UpsellFeature> upsellFeatureProvider) {
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.upsellFeatureProvider = upsellFeatureProvider;
  }

  @Override
  public PermissionPlayoutTrackFreeHelper get() {
    return new PermissionPlayoutTrackFreeHelper(
        IapWrapper_Factory.InstanceHolder.INSTANCE.get(),
        playStoreAvailabilityHelperProvider.get(),
        upsellFeatureProvider.get());
  }
}
