// Stand-in for the INFOnline reach-measurement library (IOLib), which the registry does not serve.
package de.infonline.lib;

/** The measurement system a session reports to: SZM (Germany) or OEWA (Austria). */
public enum IOLSessionType {
    SZM,
    OEWA;

    /** The type's name as it appears in log lines. */
    public String getState() {
        return name();
    }
}
