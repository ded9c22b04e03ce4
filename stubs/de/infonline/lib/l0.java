// Stand-in for the INFOnline reach-measurement library (IOLib), which the registry does not serve.
// The measurement server is not rebuilt: a session keeps its events and consent in memory and sends nothing.
// Member names are the ones the calling code uses.
package de.infonline.lib;

/** Parameter checks. */
public final class l0 {
    private l0() {
    }

    /**
     * The value cut to the longest a parameter may be; level and field name tell which parameter
     * it is.
     */
    public static String a(String value, int level, String fieldName) {
        if (value == null) {
            return null;
        }
        return value.length() > MAX_LENGTH ? value.substring(0, MAX_LENGTH) : value;
    }

    private static final int MAX_LENGTH = 255;
}
