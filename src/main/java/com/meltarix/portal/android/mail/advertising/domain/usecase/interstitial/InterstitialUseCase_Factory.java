/*
 * Creates an InterstitialUseCase from the interstitial display gateway that the mail list module
 * factory supplies.
 */
package com.meltarix.portal.android.mail.advertising.domain.usecase.interstitial;

import com.meltarix.portal.android.mail.advertising.data.interstitial.InterstitialManager;
import com.meltarix.portal.mail.maillist.di.MailListInjectionModule_ProvideInterstitialDisplayGatewayFactory;

import dagger.internal.Factory;

public final class InterstitialUseCase_Factory implements Factory<InterstitialUseCase> {
  public final MailListInjectionModule_ProvideInterstitialDisplayGatewayFactory interstitialGatewayProvider;

  public InterstitialUseCase_Factory(
      MailListInjectionModule_ProvideInterstitialDisplayGatewayFactory interstitialGatewayProvider) {
    this.interstitialGatewayProvider = interstitialGatewayProvider;
  }

  @Override
  public InterstitialUseCase get() {
    // The gateway result is cast to InterstitialManager, so if the module supplies any other type,
    // get() fails with a ClassCastException.
    return new InterstitialUseCase((InterstitialManager) interstitialGatewayProvider.get());
  }
}
