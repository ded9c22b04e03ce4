/*
 * Pairs an InterstitialFactory with an InterstitialController to form an InterstitialManager,
 * resolving both on each get() call.
 */
package com.meltarix.portal.android.mail.advertising.data.interstitial;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterstitialManager_Factory implements Factory<InterstitialManager> {
  public final InterstitialFactory_Factory interstitialFactoryProvider;

  public final Provider<InterstitialController> interstitialControllerProvider;

  public InterstitialManager_Factory(InterstitialFactory_Factory interstitialFactoryProvider,
      Provider<InterstitialController> interstitialControllerProvider) {
    this.interstitialFactoryProvider = interstitialFactoryProvider;
    this.interstitialControllerProvider = interstitialControllerProvider;
  }

  @Override
    public InterstitialManager get() {
      // InterstitialFactory_Factory.get() constructs a new InterstitialFactory every time, so each
      // manager owns its own factory; the controller comes separately from
      // interstitialControllerProvider.
      InterstitialFactory  interstitialFactory= interstitialFactoryProvider.get();
      InterstitialController interstitialController= interstitialControllerProvider.get();

    return new InterstitialManager(interstitialFactory, interstitialController);
  }

}
