/*
 * Creates a new DoubleClickInterstitialLoader with no dependencies on every get(), so callers
 * never share one unless the binding is scoped.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.advertising.data.interstitial.DoubleClickInterstitialLoader;

import dagger.internal.Factory;

public final class MailListInjectionModule_ProvideInterstitialAdLoaderFactory implements Factory {

    @Override
    public final Object get() {
        return new DoubleClickInterstitialLoader();
    }
}
