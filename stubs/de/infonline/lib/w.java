// Stand-in for the INFOnline reach-measurement library (IOLib), which the registry does not serve.
// The measurement server is not rebuilt: a session keeps its events and consent in memory and sends nothing.
// Member names are the ones the calling code uses.
package de.infonline.lib;

/** Log tags of the library. */
public final class w {
    public static final String b = "INFOnline";

    private w() {
    }
}
