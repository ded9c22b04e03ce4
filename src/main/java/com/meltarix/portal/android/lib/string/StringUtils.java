package com.meltarix.portal.android.lib.string;

/**
 * Adds static methods for frequently used string operations.
 */
public final class StringUtils {

    /**
     * Joins the objects of an array with a ", " separator. It calls the toString method of
     * every object in the array.
     *
     * @param objects The object which should be joined.
     * @return The joined string.
     */
    public static String join(final Object[] objects) {
        // An empty array gives "", and a null array throws. Null elements are written as "null".
        // Example: {1, "a", null} gives "1, a, null".
        boolean first = true;
        final StringBuilder sb = new StringBuilder();
        for (Object object : objects) {
            if (first) {
                first = false;
            } else {
                // The separator goes before every element except the first, so there is no
                // trailing ", ".
                sb.append(", ");
            }
            sb.append(object);
        }

        return sb.toString();
    }

    /**
     * Checks if a given CharSequence is null or empty.
     * @param cs string to check
     * @return true if input is null or empty
     */
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * Null safe check if the two specified strings are equal.
     *
     * @param s1 first string
     * @param s2 second string
     * @return true if they are equal, false if not.
     */
    public static boolean areEqual(final String s1, final String s2) {
        // Two nulls count as equal. Exactly one null gives false.
        return (s1 != null) ? s1.equals(s2) : s2 == null;
    }
}
