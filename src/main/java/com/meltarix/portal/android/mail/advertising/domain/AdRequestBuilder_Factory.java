/*
 * Dagger factory that builds an AdRequestBuilder on each get() call, taking an
 * AdManagerBuilderExtension and a PersonalizedAdsBundleProvider from its two stored providers;
 * whether those are fresh or shared instances is up to the providers themselves.
 */
package com.meltarix.portal.android.mail.advertising.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdRequestBuilder_Factory implements Factory<AdRequestBuilder> {
  public final Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider;

  public final Provider<PersonalizedAdsBundleProvider> personalizedAdsBundleProvider;

  public AdRequestBuilder_Factory(
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider,
      Provider<PersonalizedAdsBundleProvider> personalizedAdsBundleProvider) {
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
    this.personalizedAdsBundleProvider = personalizedAdsBundleProvider;
  }

  @Override
  public AdRequestBuilder get() {
    // Dependencies are resolved here, at call time, not when the factory is constructed.
    return new AdRequestBuilder(adManagerBuilderExtensionProvider.get(), personalizedAdsBundleProvider.get());
  }
}
