// Stand-in for the INFOnline reach-measurement library (IOLib), which the registry does not serve.
// The measurement server is not rebuilt: a session keeps its events and consent in memory and sends nothing.
// Member names are the ones the calling code uses.
package de.infonline.lib;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

/** One measurement session per {@link IOLSessionType}. */
public final class IOLSession {
    /** The library's name, as it appears in log lines. */
    public static final String b = "IOLSession";

    private static final Map<IOLSessionType, IOLSession> SESSIONS = new EnumMap<>(IOLSessionType.class);

    private final IOLSessionType type;
    private final IOLActiveSession activeSession = new IOLActiveSession();

    private IOLSession(IOLSessionType type) {
        this.type = type;
    }

    public static synchronized IOLSession getSessionForType(IOLSessionType type) {
        IOLSession session = SESSIONS.get(type);
        if (session == null) {
            session = new IOLSession(type);
            SESSIONS.put(type, session);
        }
        return session;
    }

    public IOLSessionType getType() {
        return type;
    }

    public IOLActiveSession getActiveSession() {
        return activeSession;
    }

    public boolean isActive() {
        return activeSession.h;
    }

    /** Starts the session for the given offer; the context becomes the session's owner. */
    public void initIOLSession(Context context, String offerIdentifier) {
        activeSession.o = context.getApplicationContext();
        activeSession.l = offerIdentifier;
        activeSession.h = true;
        if (activeSession.g != null) {
            Runnable pending = activeSession.g;
            activeSession.g = null;
            pending.run();
        }
    }

    /** Sets the custom consent string of the session. */
    public void a(String consent) {
        activeSession.j_2 = consent;
    }

    public void logEvent(IOLViewEvent event) {
        if (isActive()) {
            activeSession.events.add(event);
        }
    }
}
