/*
 * Saves the crash tracking part of a downloaded configuration document and switches crash managers
 * when the configured crash tracking type differs from the active one. persistConfiguration writes
 * through a SentryConfigStore. postConfigHook reads the config back, deregisters the manager for
 * the active type, registers the one for the configured type only if the user allows crash
 * tracking, and records the configured type as active. The store is created on first use, shared
 * by every method, and backed by the private "cocosconfig" preferences and the DSN string
 * resource.
 */
package com.meltarix.portal.trackingcrashes;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.trackingcrashes.optin.CrashTrackingOptInPreferences;
import com.meltarix.portal.trackingcrashes.sentry.CrashTrackingConfig;
import com.meltarix.portal.trackingcrashes.sentry.SentryConfigStore;

import dagger.Lazy;

import timber.log.Timber;

@SuppressLint("ApplySharedPref")
public class CrashTrackingConfigBlock implements ConfigBlock<ConfigDocument> {

    private static final String COCOSCONFIG_DEPENDENCY_NAME = "cocosconfig";

    private final MailApplication mailApplication;

    private final CrashTrackingOptInPreferences optInPreferences;

    private final Lazy<AccountManager> accountManager;

    /**
     * Null until getOrCreateStore first runs; after that it is reused.
     */
    private SentryConfigStore sentryConfigStore;

    public CrashTrackingConfigBlock(
            MailApplication mailApplication,
            CrashTrackingOptInPreferences optInPreferences,
            Lazy<AccountManager> accountManager
    ) {
        this.mailApplication = mailApplication;
        this.optInPreferences = optInPreferences;
        this.accountManager = accountManager;
    }

    @Override
    public void persistConfiguration(ConfigDocument configDocument) {
        try {
            getOrCreateStore().saveSentryConfig(configDocument.getCrashTracking());
        } catch (IllegalArgumentException ex) {
            Timber.e(ex);
        }
    }

    private SentryConfigStore getOrCreateStore() {
        if (this.sentryConfigStore == null) {
            this.sentryConfigStore = new SentryConfigStore(
                    mailApplication.getSharedPreferences(COCOSCONFIG_DEPENDENCY_NAME, Context.MODE_PRIVATE),
                    mailApplication.getString(R.string.sentry_dsn)
            );
        }
        return this.sentryConfigStore;
    }

    @Override
    public void postConfigHook() {
        CrashTrackingConfig newSentryConfig = getSentryConfig();
        // Equal types leave nothing to switch, so repeated hooks with an unchanged config neither
        // deregister nor re-register anything.
        if (newSentryConfig.getCrashTrackingType() == newSentryConfig.getActiveCrashTrackingType()) {
            return;
        }
        // The manager for the currently active type is deregistered before the new one is created
        // and registered.
        CrashManager oldCrashManager
                = mailApplication.provideCrashManager(newSentryConfig.getActiveCrashTrackingType(), optInPreferences, accountManager);
        oldCrashManager.deregister();

        CrashManager newCrashManager
                = mailApplication.provideCrashManager(newSentryConfig.getCrashTrackingType(), optInPreferences, accountManager);
        // Without opt-in, the new manager stays unregistered, yet the active type is still updated
        // below.
        if (optInPreferences.isCrashTrackingAllowed()) {
            newCrashManager.register();
        }

        // Example: configured B, active A means that A is deregistered, B is registered if
        // allowed, and the active type becomes B. The next hook sees B equal to B and returns
        // early.
        getOrCreateStore().setActiveCrashTrackingType(newSentryConfig.getCrashTrackingType());
    }

    public CrashTrackingType getCrashTrackingType() {
        return getOrCreateStore().getSentryConfig().getCrashTrackingType();
    }

    public Boolean isHandledCrashReportingEnabled() {
        return getOrCreateStore().getSentryConfig().getCrashTrackingEnabled();
    }

    public CrashTrackingConfig getSentryConfig() {
        return getOrCreateStore().getSentryConfig();
    }
}
