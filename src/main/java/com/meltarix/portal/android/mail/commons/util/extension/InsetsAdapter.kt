package com.meltarix.portal.android.mail.commons.util.extension

import androidx.core.graphics.Insets

/**
 * Simple wrapper over Insets that contains a bitset of wanted sides to be marked as consumed
 */
internal class InsetsAdapter(
    val insets: Insets,
    val sides: InsetsSides,
) {

    /**
     * A side that is not selected reads as 0. Left passes if either its LTR or RTL bit is set.
     */
    val left: Int
        get() = if (sides.hasAny(InsetsSides.Left)) insets.left else 0

    val top: Int
        get() = if (sides.hasAny(InsetsSides.Top)) insets.top else 0

    val right: Int
        get() = if (sides.hasAny(InsetsSides.Right)) insets.right else 0

    val bottom: Int
        get() = if (sides.hasAny(InsetsSides.Bottom)) insets.bottom else 0
}
