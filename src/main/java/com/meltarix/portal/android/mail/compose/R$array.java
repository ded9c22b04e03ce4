/*
 * Holds the int resource id of the avatars array as one constant.
 */
package com.meltarix.portal.android.mail.compose;

public final class R$array {
    public static final int avatars = 2130903046;
}
