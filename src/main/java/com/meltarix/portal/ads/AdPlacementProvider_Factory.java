/*
 * Builds AdPlacementProvider objects for Dagger from a Context provider and an
 * AdvertisementConfigBlock provider. create stores both providers in a new factory. get asks each
 * provider for a value, context first, and passes them to newInstance, which calls the public
 * constructor. The factory keeps no AdPlacementProvider of its own, so every get builds a new one.
 */
package com.meltarix.portal.ads;

import android.content.Context;

import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Reusable is metadata only, and any reuse must come from outside this factory, since get never
 * caches.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdPlacementProvider_Factory implements Factory<AdPlacementProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  public AdPlacementProvider_Factory(Provider<Context> contextProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    this.contextProvider = contextProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
  }

  // Both providers are read on each call, so a changed config block or context reaches the next
  // provider built.
  @Override
  public AdPlacementProvider get() {
    return newInstance(contextProvider.get(), advertisementConfigBlockProvider.get());
  }

  public static AdPlacementProvider_Factory create(Provider<Context> contextProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    return new AdPlacementProvider_Factory(contextProvider, advertisementConfigBlockProvider);
  }

  // Use this when both dependencies are already in hand, which bypasses the providers.
  public static AdPlacementProvider newInstance(Context context,
      AdvertisementConfigBlock advertisementConfigBlock) {
    return new AdPlacementProvider(context, advertisementConfigBlock);
  }
}
