// Stand-in for the INFOnline reach-measurement library (IOLib), which the registry does not serve: the session types only.
package de.infonline.lib;

/** The measurement system a session reports to: SZM (Germany) or OEWA (Austria). */
public enum IOLSessionType {
    SZM,
    OEWA
}
