/*
 * Holds a list of formatted version names and joins it into one display string with arrows between
 * entries. It falls back to a placeholder when the list is empty.
 */
package com.meltarix.portal.helper.versionhistory;

import java.util.ArrayList;

public final class BasicAppVersionHistory {

    public final ArrayList<String> formattedVersionHistory;

    public BasicAppVersionHistory(ArrayList<Integer> list, ArrayList<String> formattedVersionHistory) {
        this.formattedVersionHistory = formattedVersionHistory;
    }

    /**
     * Each name gets " -> " appended, and the last separator is cut off. For example, ["9.20.0",
     * "9.21.2"] gives "9.20.0 -> 9.21.2", and an empty list gives " - ".
     */
    public final String versionHistory() {
        final StringBuilder historyBuilder = new StringBuilder();
        for (final String version : formattedVersionHistory) {
            historyBuilder.append(version).append(" -> ");
        }
        String history = historyBuilder.toString();
        if (history.endsWith(" -> ")) {
            history = history.substring(0, history.length() - 4);
        }
        return (history.length() > 0) ? history : " - ";
    }
}
