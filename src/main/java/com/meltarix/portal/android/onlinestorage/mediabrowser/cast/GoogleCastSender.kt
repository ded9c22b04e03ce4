/*
 * Connects the media browser activity to the Cast framework by fetching the shared session manager
 * once, at construction, and exposing a listener whose callbacks call back into the activity. Only
 * a session that has started or resumed triggers any action: the menu is refreshed, and a newly
 * started session also casts the current resource. All other callbacks do nothing, and nothing
 * here adds the listener to the session manager.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.cast

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity

import timber.log.Timber

class GoogleCastSender(context: MediaBrowserActivity, val listener: MediaBrowserActivity) {

    /**
     * This is null when the shared CastContext cannot be obtained, so callers must handle a
     * missing session manager.
     */
    val sessionManager: SessionManager? = try {
        CastContext.getSharedInstance(context).sessionManager
    } catch (exception: Exception) {
        Timber.e("Play services is not supporting casting: %s", exception.message)
        null
    }

    val sessionManagerListener = SessionManagerListenerImpl()

    inner class SessionManagerListenerImpl : SessionManagerListener<Session> {
        override fun onSessionStarting(session: Session) {
            // not implemented
        }

        // A fresh session refreshes the menu first and then asks the view model to cast the
        // current resource.
        override fun onSessionStarted(session: Session, sessionId: String) {
            listener.invalidateMenu()
            listener.viewModel.castCurrentResource()
        }

        override fun onSessionStartFailed(session: Session, error: Int) {
            // not implemented
        }

        override fun onSessionEnding(session: Session) {}

        // A resumed session only refreshes the menu; it does not cast again.
        override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
            listener.invalidateMenu()
        }

        override fun onSessionResumeFailed(session: Session, error: Int) {
            // not implemented
        }

        override fun onSessionSuspended(session: Session, reason: Int) {
            // not implemented
        }

        override fun onSessionEnded(session: Session, error: Int) {
            // not implemented
        }

        override fun onSessionResuming(session: Session, sessionId: String) {
            // not implemented
        }
    }
}
