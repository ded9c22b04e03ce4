/*
 * Wires crash reporting to Crashlytics and keeps a local record of the last crash time. register()
 * starts Crashlytics through Fabric with a listener that stores the current time in the shared
 * preferences. hasCrashedSince() reads that stored time back and compares it with a window ending
 * now. deregister() replaces the process-wide uncaught-exception handler with one that only logs.
 */
package com.meltarix.portal.trackingcrashes;

import android.content.Context;
import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.meltarix.portal.android.lib.util.TimeHelper;

import io.fabric.sdk.android.Fabric;

import timber.log.Timber;

public class CrashlyticsCrashManager implements CrashManager {

    /**
     * Preference key for the last crash time in epoch milliseconds as given by TimeHelper;
     * package-visible so other code in this package can read or clear it.
     */
    static final String PREF_LAST_CRASH_TIME = "preference_crash_manager_last_crash_time";

    private final Context context;

    private final SharedPreferences defaultSharedPreferences;

    private final TimeHelper timeHelper;

    public CrashlyticsCrashManager(final Context context,
                                   final TimeHelper timeHelper,
                                   final SharedPreferences defaultSharedPreferences) {
        this.context = context;
        this.defaultSharedPreferences = defaultSharedPreferences;
        this.timeHelper = timeHelper;
    }

    /**
     * Logs the screen name first so it appears in the Crashlytics log attached to the non-fatal
     * exception that follows.
     */
    @Override
    public void submitHandledCrash(final Throwable exception, final String screenName) {
        Crashlytics.log(screenName);
        Crashlytics.logException(exception);
    }

    @Override
    public void addBreadcrumb(final GenericBreadcrumb breadcrumb) {
        //nothing
    }

    @Override
    public void register() {
        Timber.i("Registering CrashlyticsCrashManager");

        // The listener runs persistCrashTime when Crashlytics reports a crash, which is what
        // hasCrashedSince relies on.
        final CrashlyticsCore core = new CrashlyticsCore.Builder()
                .listener(() -> persistCrashTime())
                .build();

        final Crashlytics crashlytics = new Crashlytics.Builder().core(core).build();

        Fabric.with(context, crashlytics);
    }

    private void persistCrashTime() {
        final SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.putLong(PREF_LAST_CRASH_TIME, timeHelper.getCurrentTimeMillis());
        // apply() writes to disk asynchronously, so a reader in the same process sees the new
        // value at once even before it is persisted.
        edit.apply();
    }

    @Override
    public String getDeviceIdentifier() {
        return Crashlytics.getInstance().getIdentifier() + ":" + Crashlytics.getInstance().getVersion();
    }

    @Override
    public boolean hasCrashedSince(final long millis) {
        // A missing key reads as 0, so with a normal clock and window a device that never crashed
        // reports false.
        final long crashTimeMillis = defaultSharedPreferences.getLong(PREF_LAST_CRASH_TIME, 0);
        final long currentTimeMillis = timeHelper.getCurrentTimeMillis();
        final long crashTimeLimit = currentTimeMillis - millis;
        // Strictly greater: with now 10000 and millis 3000 the limit is 7000, so a crash at 8000
        // gives true and one at exactly 7000 gives false.
        return crashTimeMillis > crashTimeLimit;
    }

    @Override
    public void deregister() {
        Timber.i("Deregister CrashlyticsCrashManager");
        // Overwrites whatever default handler is installed, including the one Crashlytics set, so
        // later uncaught exceptions are only written to Timber.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) ->  {
            Timber.e(throwable, "App crashed");
        });
    }
}
