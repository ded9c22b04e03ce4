/*
 * Supplies LogoutEventManager instances built from tracker, preferences, app monitoring proxy and
 * password notification manager providers. Each get() resolves all four and constructs a new
 * manager.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogoutEventManager_Factory implements Factory<LogoutEventManager> {
    public final Provider<Tracker> trackerHelperProvider;

    public final Provider<Preferences> preferencesProvider;

    public final Provider<MailAppMonProxy> mailAppMonProxyProvider;

    /**
     * Each time the logout manager is built, this yields an EnterPasswordNotificationManager from
     * its own factory, possibly a new one, unless that binding is scoped.
     */
    public final Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

    public LogoutEventManager_Factory(Provider<Tracker> trackerHelperProvider,
            Provider<Preferences> preferencesProvider, Provider<MailAppMonProxy> mailAppMonProxyProvider,
            Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider) {
        this.trackerHelperProvider = trackerHelperProvider;
        this.preferencesProvider = preferencesProvider;
        this.mailAppMonProxyProvider = mailAppMonProxyProvider;
        this.enterPasswordNotificationManagerProvider = enterPasswordNotificationManagerProvider;
    }

    @Override
    public LogoutEventManager get() {
        // The providers are resolved left to right in argument order. Dependencies with side
        // effects on creation therefore start in that order.
        return new LogoutEventManager(trackerHelperProvider.get(), preferencesProvider.get(),
                mailAppMonProxyProvider.get(), enterPasswordNotificationManagerProvider.get());
    }
}
