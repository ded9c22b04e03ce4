/*
 * Measures how long each activity stays resumed and reports that time as a duration event, but
 * only when every account has opted into the screen-time consent flags. Resume starts a timer
 * keyed by the lowercased class name, and pause or destroy ends that timer and sends the result.
 */
package com.meltarix.portal.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.util.TimeTracker
import java.util.Locale

class ActivityScreenTimeTracker(
    private val timeTracker: TimeTracker,
    private val appMon: MailAppMonProxy,
    private val consentStorage: ConsentStatusProvider,
    preferences: Preferences
) : Application.ActivityLifecycleCallbacks {

    /**
     * Computed once at construction, so this instance never sees later consent or account changes.
     * The isNotEmpty check makes it false when there are no accounts, where all() alone would be
     * true.
     */
    private val allAccountsOptedIn = preferences.accounts.isNotEmpty() &&
            preferences.accounts.all {
                consentStorage.areAllFlagsOptedIn(
                    it.mUuid,
                    *TracoUserConsentStorage.activityScreenTimeTrackingFlags
                )
            }

    override fun onActivityResumed(activity: Activity) {
        getActivityName(activity)?.let { activityName ->
            if (!activity.isChangingConfigurations && allAccountsOptedIn) {
                timeTracker.trackStart(activityName)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (!activity.isChangingConfigurations) {
            getActivityName(activity)?.let(::sendTrackedScreenTime)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        getActivityName(activity)?.let(::sendTrackedScreenTime)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Do nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // Do nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // Do nothing
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Do nothing
    }

    fun sendTrackedScreenTime(activityName: String) {
        if (allAccountsOptedIn) {
            val screenTime = timeTracker.trackEnd(activityName)
            // Only a positive duration is sent; a zero or negative result from trackEnd produces
            // no event.
            if (screenTime > 0) {
                val appMonEvent = SingleDurationEvent(
                    String.format("activity_screentime_%s", activityName),
                    screenTime
                )
                appMon.sendEvent(appMonEvent)
            }
        }
    }

    companion object {
        /**
         * Null when the class has no simple name, as for anonymous classes, and then no timer is
         * started or ended.
         */
        @JvmStatic
        fun getActivityName(activity: Activity) =
            activity::class.simpleName?.lowercase(Locale.getDefault())
    }
}
