/*
 * Holds one constant, roboto, identifying a font resource for Android lookups.
 */
package com.meltarix.portal.android.designsystem;

public final class R$font {
    public static final int roboto = 2131296256;
}
