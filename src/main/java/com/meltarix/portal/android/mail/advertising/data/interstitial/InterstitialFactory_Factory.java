/*
 * Builds an InterstitialFactory from a context, an InterstitialController, a source of
 * DoubleClickInterstitialManager instances, an ad dependency provider and the interstitial feature
 * flags manager. Each get() resolves the context, controller, dependency provider and flags, then
 * creates a new InterstitialFactory. The manager source is handed over as the
 * DoubleClickInterstitialManager_Factory object itself, so no manager is built while this factory
 * runs.
 */
package com.meltarix.portal.android.mail.advertising.data.interstitial;

import android.content.Context;

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.android.mail.featuretoggle.features.interstitial.InterstitialFeatureFlagsManager;
import com.meltarix.portal.android.mail.featuretoggle.features.interstitial.InterstitialFeatureFlagsManager_Factory;
import com.meltarix.portal.mail.maillist.di.MailListInjectionModule_ProvideAdDependencyProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterstitialFactory_Factory implements Factory<InterstitialFactory> {
  public final Provider<Context> contextProvider;

  public final Provider<InterstitialController> interstitialControllerProvider;

  public final DoubleClickInterstitialManager_Factory interstitialManagerProvider;

  public final MailListInjectionModule_ProvideAdDependencyProviderFactory adDependencyProvider ;

  public final InterstitialFeatureFlagsManager_Factory interstitialFeatureFlagsManagerProvider;

  public InterstitialFactory_Factory(Provider<Context> contextProvider,
      Provider<InterstitialController> interstitialControllerProvider,
      DoubleClickInterstitialManager_Factory interstitialManagerProvider, MailListInjectionModule_ProvideAdDependencyProviderFactory adDependencyProvider, InterstitialFeatureFlagsManager_Factory interstitialFeatureFlagsManagerProvider) {
    this.contextProvider = contextProvider;
    this.interstitialControllerProvider = interstitialControllerProvider;
    this.interstitialManagerProvider = interstitialManagerProvider;
    this.adDependencyProvider = adDependencyProvider;
    this.interstitialFeatureFlagsManagerProvider = interstitialFeatureFlagsManagerProvider;
  }

  @Override
    public InterstitialFactory get() {
      Context context= contextProvider.get();
      // Whether this controller is the same instance other consumers receive depends on how
      // interstitialControllerProvider is bound, not on this class.
      InterstitialController interstitialController= interstitialControllerProvider.get();
      // Reads the module from the stored mail-list factory and calls its static provide method,
      // bypassing that factory's get().
      AdDependencyProvider adDependencyProvider1 = MailListInjectionModule_ProvideAdDependencyProviderFactory.provideAdDependencyProvider(adDependencyProvider.module);
      InterstitialFeatureFlagsManager interstitialFeatureFlagsManager= (InterstitialFeatureFlagsManager) interstitialFeatureFlagsManagerProvider.get();
      // A DoubleClickInterstitialManager, with its own fresh loader, appears only when the passed
      // factory's get() is called, and each such call yields a separate one.
      return new InterstitialFactory(
        context,
      interstitialController,
      interstitialManagerProvider,
        adDependencyProvider1,
        interstitialFeatureFlagsManager
    );

  }
}
