/*
 * Creates an InterstitialController from the application context, an ad dependency provider and
 * the interstitial feature flags manager, resolving all three and building a new controller on
 * each get() call.
 */
package com.meltarix.portal.android.mail.advertising.data.interstitial;

import android.content.Context;

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.android.mail.featuretoggle.features.interstitial.InterstitialFeatureFlagsManager;
import com.meltarix.portal.android.mail.featuretoggle.features.interstitial.InterstitialFeatureFlagsManager_Factory;
import com.meltarix.portal.mail.maillist.di.MailListInjectionModule_ProvideAdDependencyProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterstitialController_Factory implements Factory<InterstitialController> {
  public final Provider<Context> appContextProvider;

  public final MailListInjectionModule_ProvideAdDependencyProviderFactory adDependencyProvider;

  public final InterstitialFeatureFlagsManager_Factory interstitialFeatureFlagsManagerProvider;

  /**
   * Only stores the three sources; nothing is resolved until get().
   */
  public InterstitialController_Factory(Provider<Context> appContextProvider,
      MailListInjectionModule_ProvideAdDependencyProviderFactory adDependencyProvider, InterstitialFeatureFlagsManager_Factory interstitialFeatureFlagsManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.adDependencyProvider = adDependencyProvider;
    this.interstitialFeatureFlagsManagerProvider = interstitialFeatureFlagsManagerProvider;
  }

  @Override
    public InterstitialController get() {
      Context context= appContextProvider.get();
      // Instead of calling the stored factory's get(), this passes that factory's module field to
      // its static provide method, so the AdDependencyProvider comes straight from the module.
      AdDependencyProvider adDependencyProvider1 = MailListInjectionModule_ProvideAdDependencyProviderFactory.provideAdDependencyProvider(adDependencyProvider.module);
      // The feature flags factory's result is cast to InterstitialFeatureFlagsManager before being
      // passed on.
      InterstitialFeatureFlagsManager interstitialFeatureFlagsManager= (InterstitialFeatureFlagsManager) interstitialFeatureFlagsManagerProvider.get();
    return new InterstitialController( context, adDependencyProvider1, interstitialFeatureFlagsManager);

  }
}
