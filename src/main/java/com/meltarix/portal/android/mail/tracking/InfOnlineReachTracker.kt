/*
 * Manages INFOnline reach sessions of the IOLSession library for the mail module. getIOLSession
 * returns the session for a type, initializing it only when it is not yet active.
 * terminateRejectedSessions turns rejected account ids into their tracking info and groups them by
 * session type. For each type where any account disallows reach tracking, it passes a fixed
 * consent string to the active session of that type and then ends that session.
 */
package com.meltarix.portal.android.mail.tracking

import android.content.Context

import com.meltarix.portal.android.mail.tracking.util.OrientationUtil
import com.meltarix.portal.android.mail.tracking.util.waitFor

import de.infonline.lib.IOLSession
import de.infonline.lib.IOLSessionType
import de.infonline.lib.t
import de.infonline.lib.w

import timber.log.Timber

/**
 * An implementation of [ReachTracker] that handles reach session tracking from within the mail module.
 */
class InfOnlineReachTracker(
    val context: Context,
    private val trackingModuleAdapter: TrackingModuleAdapter,
    val orientationUtil: OrientationUtil
) : ReachTracker {

    /**
     * Returns the session for the type. When it is already active, none of the initialization,
     * consent or flag steps below run again.
     */
    suspend fun getIOLSession(
        context: Context,
        iolSessionType: IOLSessionType,
        offerIdentifier: String
    ): IOLSession {
        val iolSession = IOLSession.getSessionForType(iolSessionType)
        if (iolSession.isActive) {
            return iolSession
        }
        Timber.tag(TAG).v("init iol tracking for type %s", iolSessionType)
        iolSession.initIOLSession(context.applicationContext, offerIdentifier)
        // wait up to one second for the session to become active
        waitFor(1000, 100) {
            iolSession.isActive
        }

        Timber.v("set IOLSession customConsent 0100810141")
        // When the active session's o is set, the consent string is passed at once; otherwise a
        // Runnable making the same call is stored in g.
        if (iolSession.activeSession.o != null) {
            iolSession.a("0100810141")
        } else {
            iolSession.activeSession.g = Runnable { iolSession.a("0100810141") }
        }

        iolSession.activeSession.k = true
        if (iolSession.activeSession.h && iolSession.activeSession.l != null) {
            iolSession.type.state + iolSession.activeSession.j_2.toString()
            w.b + IOLSession.b
        } else {
            iolSession.type.state + iolSession.activeSession.j_2.toString()
            w.b + IOLSession.b
        }
        return iolSession
    }

    override suspend fun terminateRejectedSessions(rejectedAccounts: ArrayList<String>) {
        // Ids with no tracking info, or with info lacking an iolTrackingId, are dropped, so an
        // empty or unknown list ends with no sessions touched.
        val trackingAccountInfo = rejectedAccounts
            .mapNotNull { trackingModuleAdapter.getTrackingAccountInfo(it) }
            .filter { it.iolTrackingId != null }

        // split the rejected accounts based on their [IOLSessionType]
        val splitEntries = trackingAccountInfo
            .groupBy { it.iolSessionType }
            .filter { account ->
                // check if any of the accounts disabled the consent
                account.value.any { !it.trackingPermissions.isReachTrackingAllowed }
            }

        // For example, if type X has accounts A and B and A disallows reach tracking, X is kept. A
        // type whose accounts all allow it is dropped, and inactive sessions are skipped.
        val iolSessions = splitEntries.keys.map {
            IOLSession.getSessionForType(it)
        }.filter { it.isActive }

        iolSessions.forEach { iolSession ->
            Timber.tag(TAG).v("set IOLSession customConsent 0100000000")
            if (iolSession.activeSession.o != null) {
                iolSession.a("0100000000")
            } else {
                iolSession.activeSession.g = Runnable { iolSession.a("0100000000") }
            }

            Timber.v("terminate session")
            if (iolSession.isActive) {
                iolSession.activeSession.a(t.r(iolSession.activeSession))
            } else {
                iolSession.type.state
                w.b + IOLSession.b
            }
        }
    }

    companion object {
        private val TAG = "INFOnline"
    }
}
