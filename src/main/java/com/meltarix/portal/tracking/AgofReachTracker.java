/*
 * Forwards the app's reach-tracking calls to the INFOnline IOLSession library. The static init
 * creates the session from a string resource and terminates it at once when tracking is disabled.
 * The activity start and stop hooks catch library exceptions, log them and report them as handled
 * crashes, so a tracking failure does not break the activity lifecycle.
 */
package com.meltarix.portal.tracking;

import android.content.Context;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.trackingcrashes.HandledCrashCreator;

import de.infonline.lib.IOLSession;

import timber.log.Timber;

public class AgofReachTracker implements ReachTracker {

    @Override
    public void onActivityStart() {
        try {
            IOLSession.onActivityStart();
        } catch (Exception e) {
            Timber.e(e, "Crash when calling IOLSession.onActivityStart()");
            HandledCrashCreator.submitHandledCrash(e, "Crash when calling IOLSession.onActivityStart()");
        }
    }

    @Override
    public void onActivityStop() {
        try {
            IOLSession.onActivityStop();
        } catch (Exception e) {
            Timber.e(e, "Crash when calling IOLSession.onActivityStop()");
            HandledCrashCreator.submitHandledCrash(e, "Crash when calling IOLSession.onActivityStop()");
        }
    }

    @Override
    public boolean isSurveyAllowed() {
        // Always true, whatever the session state.
        return true;
    }

    @Override
    public void disableTrackingLib() {
        // Unlike the lifecycle hooks, this call and setCustomerData are not wrapped, so exceptions
        // from the library reach the caller.
        IOLSession.terminateSession();
    }

    @Override
    public void setCustomerData(String userType) {
        IOLSession.setCustomerData(userType);
    }

    /**
     * @return the TrackerEndpoint which forwards tracking events to the INFOnline library.
     */
    @Override
    public TrackerEndpoint getTrackerEndpoint() {
        return new AgofTrackerEndpoint();
    }

    /**
     * When tracking is disabled, the session is still initialised and then terminated straight
     * away.
     */
    public static void init(Context context, boolean trackingEnabled) {
        String appName = context.getResources().getString(R.string.agof_appname);
        // A zero-length app name skips initialisation entirely, and only a warning is logged.
        if (appName.length() > 0) {
            IOLSession.initIOLSession(context, appName, false);
            if (trackingEnabled) {
                // Timber's tag applies only to the next log call, so it is set again before each
                // message.
                Timber.tag("INFOnline");
                Timber.v("init AGOF tracking");
            } else {
                IOLSession.terminateSession();
                Timber.tag("INFOnline");
                Timber.v("terminate session");
            }
        } else {
            Timber.tag("INFOnline");
            Timber.w("No tracking ID found -> no tracking");
        }
    }
}
