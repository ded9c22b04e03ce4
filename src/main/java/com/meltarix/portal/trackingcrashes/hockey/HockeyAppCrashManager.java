/*
 * Reports crashes through the HockeyApp SDK. register hooks HockeyApp's crash manager in with the
 * brand's id from resources. It uploads crashes automatically and stores the time at which new
 * crashes are found in the opt-in preferences. deregister deletes stored stack traces and installs
 * a default handler that only logs. Handled crashes are only logged, and no device identifier is
 * provided.
 */
package com.meltarix.portal.trackingcrashes.hockey;

import android.content.Context;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.optin.CrashTrackingOptInPreferences;

import java.lang.ref.WeakReference;

import net.hockeyapp.android.CrashManagerListener;

import timber.log.Timber;

public class HockeyAppCrashManager implements CrashManager {

    private final Context context;

    public HockeyAppCrashManager(Context context) {
        this.context = context;
    }

    @Override
    public void register() {
        Timber.i("Registering Hockey");
        net.hockeyapp.android.CrashManager.register(
                context,
                context.getString(R.string.brandCrashReportingId),
                new CrashManagerListener() {

                    @Override
                    public void onNewCrashesFound() {
                        super.onNewCrashesFound();
                        // The stored time is when pending crashes are discovered, which is not
                        // when the crash happened.
                        new CrashTrackingOptInPreferences(context).setAppDidCrashTime(System.currentTimeMillis());
                    }

                    @Override
                    public boolean shouldAutoUploadCrashes() {
                        // Crashes are sent without asking the user first.
                        return true;
                    }
                });
    }

    @Override
    public void submitHandledCrash(Throwable throwable, String comment) {
        // Unsupported
        Timber.e(throwable, "%s (handled crash is not supported by other brands than mail.com)", comment);
    }

    @Override
    public boolean hasApplicationCrashedRecently() {
        // A nonzero count means stack traces from earlier crashes are still stored.
        return net.hockeyapp.android.CrashManager.hasStackTraces(new WeakReference<>(context)) != 0;
    }

    @Override
    public void deregister() {
        Timber.i("Deregister HockeyAppCrashManager");
        net.hockeyapp.android.CrashManager.deleteStackTraces(new WeakReference<>(context));
        // This replaces the process-wide default handler, so later uncaught exceptions are only
        // logged here and not reported.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> Timber.e(throwable, "App crashed"));
    }

    @Override
    public String getDeviceIdentifier() {
        // Always null for this implementation.
        return null;
    }
}
