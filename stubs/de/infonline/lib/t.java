// Stand-in for the INFOnline reach-measurement library (IOLib), which the registry does not serve.
// The measurement server is not rebuilt: a session keeps its events and consent in memory and sends nothing.
// Member names are the ones the calling code uses.
package de.infonline.lib;

/** Session commands. */
public final class t {
    private t() {
    }

    /** The command that ends the session: it stops and forgets the recorded events. */
    public static Runnable r(final IOLActiveSession session) {
        return () -> {
            session.h = false;
            session.events.clear();
        };
    }
}
