/*
 * Holds one recipient whose values are set once in the constructor; toString gives the text
 * written into the recipient field.
 */
package com.meltarix.portal.android.chips;

/**
 * One recipient: an address with the name shown for it, or a group name.
 */
public class RecipientEntry {

    public final String mDestination;

    private final String displayName;

    private final boolean isGroup;

    public RecipientEntry(String displayName, String destination, boolean isGroup) {
        this.displayName = displayName;
        this.mDestination = destination;
        this.isGroup = isGroup;
    }

    public String getDestination() {
        return mDestination;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isGroup() {
        return isGroup;
    }

    @Override
    public String toString() {
        return displayName == null || displayName.isEmpty() ? mDestination : displayName + " <" + mDestination + ">";
    }
}
