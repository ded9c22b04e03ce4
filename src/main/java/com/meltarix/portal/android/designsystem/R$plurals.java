/*
 * Holds days, a plurals resource id; Resources.getQuantityString picks its wording by count.
 */
package com.meltarix.portal.android.designsystem;

public final class R$plurals {
    public static final int days = 2131820568;
}
