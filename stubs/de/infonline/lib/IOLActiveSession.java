// Stand-in for the INFOnline reach-measurement library (IOLib), which the registry does not serve.
// The measurement server is not rebuilt: a session keeps its events and consent in memory and sends nothing.
// Member names are the ones the calling code uses.
package de.infonline.lib;

import java.util.ArrayList;
import java.util.List;

/** The state of a started session. */
public final class IOLActiveSession {
    /** The owning application context, once the session is started. */
    public Object o;
    /** A consent call waiting for the session to start. */
    public Runnable g;
    /** Whether the app set a custom consent. */
    public boolean k;
    /** Whether the session is running. */
    public boolean h;
    /** The offer identifier of the session. */
    public String l;
    /** The custom consent string. */
    public String j_2 = "";

    final List<IOLViewEvent> events = new ArrayList<>();

    /** Runs a session command, such as the one {@link t#r} makes. */
    public void a(Runnable command) {
        command.run();
    }
}
