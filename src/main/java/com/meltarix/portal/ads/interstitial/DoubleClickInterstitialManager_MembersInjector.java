/*
 * Fills the injectable fields of a DoubleClickInterstitialManager that already exists. The
 * injector holds one Provider per field, and injectMembers takes one value from each and hands it
 * to a static setter that writes the field directly. Fields are set in a fixed order, context
 * first and advertisement module last, so a provider that throws leaves the later fields unset.
 * The static setters can also be called on their own to set a single field without the providers.
 */
package com.meltarix.portal.ads.interstitial;

import android.content.Context;

import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.debug.AdvertisementModule;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DoubleClickInterstitialManager_MembersInjector implements MembersInjector<DoubleClickInterstitialManager> {
  // Providers are stored unread. A value is fetched only when injectMembers runs, so each
  // injection asks every provider again.
  private final Provider<Context> contextProvider;

  private final Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  private final Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider;

  private final Provider<AdvertisementModule> advertisementModuleProvider;

  public DoubleClickInterstitialManager_MembersInjector(Provider<Context> contextProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider,
      Provider<AdvertisementModule> advertisementModuleProvider) {
    this.contextProvider = contextProvider;
    this.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
    this.advertisementModuleProvider = advertisementModuleProvider;
  }

  // Wraps the four providers in a new injector without calling any of them.
  public static MembersInjector<DoubleClickInterstitialManager> create(
      Provider<Context> contextProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider,
      Provider<AdvertisementModule> advertisementModuleProvider) {
    return new DoubleClickInterstitialManager_MembersInjector(contextProvider, googlePersonalizedAdsStatusProvider, adManagerBuilderExtensionProvider, advertisementModuleProvider);
  }

  @Override
  public void injectMembers(DoubleClickInterstitialManager instance) {
    // The instance must already be constructed. This only overwrites its fields and calls no
    // constructor or method on it.
    injectContext(instance, contextProvider.get());
    injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
    injectAdManagerBuilderExtension(instance, adManagerBuilderExtensionProvider.get());
    injectAdvertisementModule(instance, advertisementModuleProvider.get());
  }

  // The annotation string names the exact field that this setter writes.
  @InjectedFieldSignature("com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager.context")
  public static void injectContext(DoubleClickInterstitialManager instance, Context context) {
    // This is a direct assignment from another class, so the target field cannot be private;
    // making it private would break this setter.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager.googlePersonalizedAdsStatusProvider")
  public static void injectGooglePersonalizedAdsStatusProvider(
      DoubleClickInterstitialManager instance,
      GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider) {
    instance.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager.adManagerBuilderExtension")
  public static void injectAdManagerBuilderExtension(DoubleClickInterstitialManager instance,
      AdManagerBuilderExtension adManagerBuilderExtension) {
    instance.adManagerBuilderExtension = adManagerBuilderExtension;
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager.advertisementModule")
  public static void injectAdvertisementModule(DoubleClickInterstitialManager instance,
      AdvertisementModule advertisementModule) {
    // The value is stored as given, including null; no check is made here.
    instance.advertisementModule = advertisementModule;
  }
}
