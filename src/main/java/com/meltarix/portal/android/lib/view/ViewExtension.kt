@file:JvmName("ViewExtension")

package com.meltarix.portal.android.lib.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 *  Offsets all four margins of the view with the insets of the given [WindowInsetsCompat.Type].
 *
 *  @param typeMask The [WindowInsetsCompat.Type] to obtain the insets from
 *  @param sides The [InsetsSides] that indicates what sides the views margins should get the insets applied.
 *      Defaults to applying left, right and bottom by [InsetsSides.Horizontal] and [InsetsSides.Bottom] flags.
 *  @param margin A Rectangle object to define extra margins that should be applied (or applied with a negative value)
 *  @param consume If the WindowInsetsCompat should be consumed and therefore not handed over to following listeners.
 */
fun View.setMarginInsetUpdateListener(
    @WindowInsetsCompat.Type.InsetsType
    typeMask: Int,
    sides: Int = InsetsSides.Horizontal or InsetsSides.Bottom,
    margin: Rect = Rect(),
    consume: Boolean = false,
) {
    // Margins are rebuilt from the `margin` argument on every dispatch, so repeated insets replace
    // the earlier values rather than adding to them.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val marginInsets = windowInsets.getInsets(typeMask.toShort().toInt())

        with(view.layoutParams) {
            // Views without MarginLayoutParams, or without any layout params, are left untouched,
            // but the insets are still returned.
            if (this is ViewGroup.MarginLayoutParams) {
                this.setMargins(
                    margin.left + if (InsetsSides(sides) hasAny InsetsSides.Left) marginInsets.left else 0,
                    margin.top + if (InsetsSides(sides) hasAny InsetsSides.Top) marginInsets.top else 0,
                    margin.right + if (InsetsSides(sides) hasAny InsetsSides.Right) marginInsets.right else 0,
                    margin.bottom + if (InsetsSides(sides) hasAny InsetsSides.Bottom) marginInsets.bottom else 0,
                )
                // Reassigning the params makes the view lay out again with the new margins.
                view.layoutParams = this
            }
        }

        // Returning CONSUMED keeps these insets from being handed to the listeners that follow.
        if (consume) {
            WindowInsetsCompat.CONSUMED
        } else {
            windowInsets
        }
    }
}

/**
 *  Sets the view's padding to insets of the given [WindowInsetsCompat.Type]
 *
 *  @param typeMask The [WindowInsetsCompat.Type] to obtain the insets from
 *  @param sides The [InsetsSides] that indicates what sides the views padding should get the insets applied.
 *      Defaults to applying left, right and bottom by [InsetsSides.Horizontal] and [InsetsSides.Bottom] flags.
 *  @param padding A Rectangle object to define extra paddings that should be set (or set with negative value)
 *  @param consume If the WindowInsetsCompat should be consumed and therefore not handed over to following listeners.
 *  @param onInsets A callback which provides you with the insets given by type and side
 */
@JvmOverloads
fun View.setPaddingInsetUpdateListener(
    @WindowInsetsCompat.Type.InsetsType
    typeMask: Int,
    sides: Int = InsetsSides.Horizontal or InsetsSides.Bottom,
    padding: Rect = Rect(),
    consume: Boolean = false,
    onInsets: (Insets) -> Unit = {},
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val paddingInsets = windowInsets.getInsets(typeMask.toShort().toInt())
        val bitmaskSides = InsetsSides(sides)

        // This runs before the padding is set and receives all four inset values, whatever `sides`
        // selects.
        onInsets.invoke(paddingInsets)

        view.setPadding(
            padding.left + if (bitmaskSides hasAny InsetsSides.Left) paddingInsets.left else 0,
            padding.top + if (bitmaskSides hasAny InsetsSides.Top) paddingInsets.top else 0,
            padding.right + if (bitmaskSides hasAny InsetsSides.Right) paddingInsets.right else 0,
            padding.bottom + if (bitmaskSides hasAny InsetsSides.Bottom) paddingInsets.bottom else 0,
        )

        if (consume) {
            WindowInsetsCompat.CONSUMED
        } else {
            windowInsets
        }
    }
}

/**
 *  Sets the view's padding to insets of the given [WindowInsetsCompat.Type], on the sides that
 *  [listener] gives. The listener is asked again on every dispatch, so the sides may change while
 *  the view lives (request a new pass with [View.requestApplyInsets]).
 *
 *  @param typeMask The [WindowInsetsCompat.Type] to obtain the insets from
 *  @param padding A Rectangle object to define extra paddings that should be set (or set with negative value)
 *  @param consume If the WindowInsetsCompat should be consumed and therefore not handed over to following listeners.
 *  @param listener Gives the [InsetsSides] that get the insets
 */
fun View.setInsetUpdateListener(
    @WindowInsetsCompat.Type.InsetsType
    typeMask: Int,
    padding: Rect = Rect(),
    consume: Boolean = false,
    listener: () -> InsetsSides,
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val paddingInsets = windowInsets.getInsets(typeMask)
        val sides = listener()

        view.setPadding(
            padding.left + if (sides hasAny InsetsSides.Left) paddingInsets.left else 0,
            padding.top + if (sides hasAny InsetsSides.Top) paddingInsets.top else 0,
            padding.right + if (sides hasAny InsetsSides.Right) paddingInsets.right else 0,
            padding.bottom + if (sides hasAny InsetsSides.Bottom) paddingInsets.bottom else 0,
        )

        if (consume) {
            WindowInsetsCompat.CONSUMED
        } else {
            windowInsets
        }
    }
}
