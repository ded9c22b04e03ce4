/*
 * Sets the two injected fields of a DoubleclickNetwork from providers. create and the constructor
 * only store the providers; nothing is resolved until injectMembers, which calls get() on each
 * provider once per call and hands the results to the two static setters, the personalized-ads
 * status provider first. The static setters write the fields directly, so they can also set them
 * without this injector and need the fields to be reachable from this package.
 */
package com.meltarix.portal.ads.network.doubleclick;

import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DoubleclickNetwork_MembersInjector implements MembersInjector<DoubleclickNetwork> {
  private final Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  private final Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider;

  public DoubleclickNetwork_MembersInjector(
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider) {
    this.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
  }

  public static MembersInjector<DoubleclickNetwork> create(
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider) {
    return new DoubleclickNetwork_MembersInjector(googlePersonalizedAdsStatusProvider, adManagerBuilderExtensionProvider);
  }

  @Override
  public void injectMembers(DoubleclickNetwork instance) {
    // Each call asks the provider afresh, so whether instances are shared depends on the
    // provider's scope, not on this class.
    injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
    injectAdManagerBuilderExtension(instance, adManagerBuilderExtensionProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork.googlePersonalizedAdsStatusProvider")
  public static void injectGooglePersonalizedAdsStatusProvider(
      DoubleclickNetwork instance, GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider) {
    // Writes the field directly, replacing any value already there.
    instance.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork.adManagerBuilderExtension")
  public static void injectAdManagerBuilderExtension(DoubleclickNetwork instance,
      AdManagerBuilderExtension adManagerBuilderExtension) {
    instance.adManagerBuilderExtension = adManagerBuilderExtension;
  }
}
