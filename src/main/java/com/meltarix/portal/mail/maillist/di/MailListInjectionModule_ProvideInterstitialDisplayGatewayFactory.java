/*
 * Satisfies this binding with an InterstitialManager by delegating to InterstitialManager_Factory,
 * so it and a direct InterstitialManager injection come from the same construction path.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.advertising.data.interstitial.InterstitialManager;
import com.meltarix.portal.android.mail.advertising.data.interstitial.InterstitialManager_Factory;

import dagger.internal.Factory;

public final class MailListInjectionModule_ProvideInterstitialDisplayGatewayFactory implements Factory<InterstitialManager> {
    public final InterstitialManager_Factory interstitialManagerProvider;

    public MailListInjectionModule_ProvideInterstitialDisplayGatewayFactory(MailListInjectionModule mailListInjectionModule, InterstitialManager_Factory provider) {
        this.interstitialManagerProvider = provider;
    }

    @Override
    public final InterstitialManager get() {
        // The cast narrows the delegated factory's result to InterstitialManager to match this
        // factory's declared type, and any sharing of instances depends on that factory.
        return (InterstitialManager) this.interstitialManagerProvider.get();
    }
}
