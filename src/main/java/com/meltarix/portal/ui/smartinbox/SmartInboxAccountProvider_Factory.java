/*
 * Creates a SmartInboxAccountProvider from the application, account preferences and a brand
 * matcher. Each of these is taken from its provider only when get is called, not when the factory
 * is built. Nothing is cached, so every get builds a new account provider.
 */
package com.meltarix.portal.ui.smartinbox;

import android.app.Application;

import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmartInboxAccountProvider_Factory implements Factory<SmartInboxAccountProvider> {
    public final Provider<Application> applicationProvider;

    public final Provider<Preferences> preferencesProvider;

    public final Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

    public SmartInboxAccountProvider_Factory(
        Provider<Application> applicationProvider,
        Provider<Preferences> preferencesProvider,
        Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.smartInboxAccountBrandMatcherProvider = smartInboxAccountBrandMatcherProvider;
    }

    @Override
    public SmartInboxAccountProvider get() {
        // Argument order follows the SmartInboxAccountProvider constructor: application,
        // preferences, then brand matcher.
        return new SmartInboxAccountProvider(
                applicationProvider.get(),
                preferencesProvider.get(),
                smartInboxAccountBrandMatcherProvider.get()
        );
    }
}
