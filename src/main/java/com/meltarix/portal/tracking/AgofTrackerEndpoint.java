/*
 * Logs an INFOnline event for a tracker section, but only when the section is an
 * AgofTrackerSection and the application reports reach tracking as enabled. Otherwise it does
 * nothing. Exceptions raised in the body are caught, logged and reported as handled crashes, so
 * they do not reach the caller despite the throws clause.
 */
package com.meltarix.portal.tracking;

import android.content.Context;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.trackingcrashes.HandledCrashCreator;

import de.infonline.lib.IOLSession;

import timber.log.Timber;

public class AgofTrackerEndpoint implements TrackerEndpoint {

    @Override
    public void submitPixel(Context context, Account account, HostTrackerSection trackerSection, String reachRequestId) throws Exception {
        try {
            // The instanceof test is also false for a null section, which skips it before the
            // component lookup runs.
            if (trackerSection instanceof AgofTrackerSection && ComponentProvider.getApplicationComponent().getMailApplication().useReachTracking()) {

                AgofTrackerSection agofTrackerSection = (AgofTrackerSection) trackerSection;
                // A section without an event type produces no event.
                if (agofTrackerSection.getIOLEventType() != null) {
                    IOLSession.logEvent(agofTrackerSection.getIOLEventType(), agofTrackerSection.getIOLCategory(), agofTrackerSection.getIOLCategory());
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Crash when submitting pixel to INFOnline");
            HandledCrashCreator.submitHandledCrash(e, "Crash when submitting pixel to INFOnline");
        }
    }
}
