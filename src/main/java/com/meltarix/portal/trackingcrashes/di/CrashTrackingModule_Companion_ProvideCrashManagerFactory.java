/*
 * Supplies the CrashManager by asking the injected MailSentryInitializer for its crashManager() on
 * each get(). The crash manager therefore comes from whatever initializer that provider returns.
 */
package com.meltarix.portal.trackingcrashes.di;

import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.sentry.MailSentryInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CrashTrackingModule_Companion_ProvideCrashManagerFactory implements Factory {

    public final Provider<MailSentryInitializer> sentryInitializerProvider;

    public CrashTrackingModule_Companion_ProvideCrashManagerFactory(Provider<MailSentryInitializer> sentryInitializerProvider) {
        super();
        this.sentryInitializerProvider = sentryInitializerProvider;
    }

    @Override
    public final Object get() {

        MailSentryInitializer instance = this.sentryInitializerProvider.get();

        CrashManager cm = instance.crashManager();

        // checkNotNullFromProvides throws NullPointerException if crashManager() returned null, so
        // a null never reaches code that injects CrashManager.
        return Preconditions.checkNotNullFromProvides(cm);
    }
}
