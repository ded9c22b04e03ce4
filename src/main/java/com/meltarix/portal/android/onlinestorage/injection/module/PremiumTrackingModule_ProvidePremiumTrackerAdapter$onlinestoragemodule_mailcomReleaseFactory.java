/*
 * Exposes a PremiumTrackerAdapterImpl under the PremiumTrackerAdapter type. get() takes the
 * implementation from its provider and passes it through the static
 * PremiumTrackingModule.providePremiumTrackerAdapter with a null check.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked Singleton in the metadata, but the factory stores only the provider, so it caches nothing
 * on its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseFactory implements Factory<PremiumTrackerAdapter> {
  private final Provider<PremiumTrackerAdapterImpl> adapterProvider;

  public PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseFactory(
      Provider<PremiumTrackerAdapterImpl> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public PremiumTrackerAdapter get() {
    return providePremiumTrackerAdapter$onlinestoragemodule_mailcomRelease(adapterProvider.get());
  }

  public static PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseFactory create(
      Provider<PremiumTrackerAdapterImpl> adapterProvider) {
    return new PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseFactory(adapterProvider);
  }

  /**
   * No module instance is involved because the module method is called statically. A null return
   * throws a NullPointerException instead of reaching callers.
   */
  public static PremiumTrackerAdapter providePremiumTrackerAdapter$onlinestoragemodule_mailcomRelease(
      PremiumTrackerAdapterImpl adapter) {
    return Preconditions.checkNotNullFromProvides(PremiumTrackingModule.providePremiumTrackerAdapter(adapter));
  }
}
