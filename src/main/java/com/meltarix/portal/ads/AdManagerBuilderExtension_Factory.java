/*
 * Builds AdManagerBuilderExtension objects from an AditionTargetingProvider provider and an
 * AdvertisementHelperProvider provider. create wraps both providers in a new factory. get takes a
 * value from each, targeting first, and passes both to newInstance, which calls the constructor
 * directly.
 */
package com.meltarix.portal.ads;

import com.meltarix.portal.helper.AdvertisementHelperProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope given, get returns a new extension on every call and never reuses one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdManagerBuilderExtension_Factory implements Factory<AdManagerBuilderExtension> {
  private final Provider<AditionTargetingProvider> aditionTargetingProvider;

  private final Provider<AdvertisementHelperProvider> advertisementHelperProvider;

  public AdManagerBuilderExtension_Factory(
      Provider<AditionTargetingProvider> aditionTargetingProvider,
      Provider<AdvertisementHelperProvider> advertisementHelperProvider) {
    this.aditionTargetingProvider = aditionTargetingProvider;
    this.advertisementHelperProvider = advertisementHelperProvider;
  }

  // Both providers are read again on each call, so the next extension built reflects any change in
  // what they return.
  @Override
  public AdManagerBuilderExtension get() {
    return newInstance(aditionTargetingProvider.get(), advertisementHelperProvider.get());
  }

  // Unlike the no-argument factories, this returns a new factory each time, because it holds the
  // providers it was given.
  public static AdManagerBuilderExtension_Factory create(
      Provider<AditionTargetingProvider> aditionTargetingProvider,
      Provider<AdvertisementHelperProvider> advertisementHelperProvider) {
    return new AdManagerBuilderExtension_Factory(aditionTargetingProvider, advertisementHelperProvider);
  }

  // Use this when both dependencies are already in hand, which bypasses the providers entirely.
  public static AdManagerBuilderExtension newInstance(
      AditionTargetingProvider aditionTargetingProvider,
      AdvertisementHelperProvider advertisementHelperProvider) {
    return new AdManagerBuilderExtension(aditionTargetingProvider, advertisementHelperProvider);
  }
}
