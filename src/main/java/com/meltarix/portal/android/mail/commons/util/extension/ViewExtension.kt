package com.meltarix.portal.android.mail.commons.util.extension

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import kotlin.jvm.JvmName

/**
 * Allows to safely change the [ViewGroup.LayoutParams] of a [View] for a given [T].
 *
 * The parent view only handles a certain type of [ViewGroup.LayoutParams] so an exception can pop up if the wrong
 * type is used ([ViewGroup.LayoutParams] working for [LinearLayout] are not valid for a [FrameLayout].
 * This function prevents throwing an exception since we let the developer deal with the type.
 *
 * @param block Block of code which has already pre-casted the [ViewGroup.LayoutParams] to [T] so we can work on any
 * parameter without having to pre-check its value through [is].
 */
@ExcludeFromJacocoGeneratedReport
inline fun <reified T : ViewGroup.LayoutParams> View.safeUpdateLayoutParamsTyped(block: T.() -> Unit) {
    // A null or differently typed layoutParams fails this check, so the block is skipped and
    // nothing changes, with no ClassCastException.
    if (this.layoutParams is T) {
        val params = (this.layoutParams as T)
        params.block()
        // Assigning the same instance back makes the view request a new layout, so the edits made
        // in block take effect.
        this.layoutParams = params
    }
}

/**
 * Allows to safely change the [ViewGroup.LayoutParams] of a [View] without having to check its type.
 *
 * [ViewGroup.LayoutParams] working for [LinearLayout] are not all valid for a [FrameLayout]. The
 * [LayoutParams] can be different and a [ClassCastException] is possible. This function prevents throwing an
 * exception since we are not enforcing a generic type.
 *
 * @param block Configuration block where we apply the [ViewGroup.LayoutParams] changes.
 */
@ExcludeFromJacocoGeneratedReport
fun View.safeUpdateLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) {
    this.layoutParams?.let { params ->
        params.block()
        // Assigning the same instance back makes the view request a new layout so the changes from
        // block are applied.
        this.layoutParams = params
    }
}

/**
 * This extension function modifies the margins of a view based on the insets of the specified type,
 * bitset and whether the insets should be consumed. Considerably shorter, doesn't necessarily use
 * [Rect] with [Insets].
 *
 * This function also takes in [InsetsSides], represented as bitsets ([Int]) and indicating which sides of the
 * [Insets] should be used for this [View]. Note that we can mask those by using
 * `InsetsSides.Left + InsetsSides.Top`.
 *
 * @param insetsType The integer type of the insets to be applied (e.g. [WindowInsetsCompat.Type.systemBars]).
 * @param sides An integer bitset indicating which sides of the insets should be used for this view. We have the
 * following [InsetsSides] available:
 *  + [InsetsSides.Left]
 *  + [InsetsSides.Right]
 *  + [InsetsSides.Top]
 *  + [InsetsSides.Bottom]
 *  + [InsetsSides.Horizontal]
 *  + [InsetsSides.Vertical]
 * @param spacer A [Rect] object containing spacing values that should be added to the margins of the [View].
 * @param shouldConsumeInsets Whether the insets should be consumed or not. Defaults to `false`.
 *
 * Consume insets as soon as they're used, to prevent other listeners to react to them.
 */
@ExcludeFromJacocoGeneratedReport
@JvmName("setMarginInsetUpdateListener")
fun View.setMarginInsetUpdateListener(
    insetsType: Int,
    sides: InsetsSides = InsetsSides.Horizontal + InsetsSides.Bottom,
    spacer: Rect = Rect(),
    shouldConsumeInsets: Boolean = false,
) {
    // This replaces any inset listener already on the view. It runs on every inset dispatch.
    // Margins are set absolutely from spacer plus insets, so repeated dispatches never add up. For
    // example, spacer.left 8 and inset left 24 always give a left margin of 32.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val insets: Insets = windowInsets.getInsets(insetsType)
        val adaptedInsets = InsetsAdapter(insets, sides)

        // If the parent does not use margin params, margins stay untouched, but the insets are
        // still consumed or passed on below.
        var margin: ViewGroup.MarginLayoutParams? = view.layoutParams as? ViewGroup.MarginLayoutParams
        margin?.setMargins(
            spacer.left + adaptedInsets.left,
            spacer.top + adaptedInsets.top,
            spacer.right + adaptedInsets.right,
            spacer.bottom + adaptedInsets.bottom,
        )
        // Reassigning the params makes the new margins trigger a layout pass.
        margin?.let { view.layoutParams = it }
        // Returning CONSUMED keeps these insets from reaching the view's children. Returning the
        // original passes them on unchanged.
        if (shouldConsumeInsets) {
            WindowInsetsCompat.CONSUMED
        } else {
            windowInsets
        }
    }
}

/**
 * This extension function modifies the padding of a [View] based on the insets of the specified type,
 * bitset and whether the insets should be consumed.
 *
 * This function also takes in [InsetsSides], represented as bitsets ([Int]) and indicating which sides of the
 * [Insets] should be used for this [View]. Note that we can mask those by using
 * `InsetsSides.Left + InsetsSides.Top`.
 *
 * @param insetsType The integer type of the insets to be applied (e.g. [WindowInsetsCompat.Type.systemBars]).
 * @param sides An integer bitset indicating which sides of the insets should be used for this view. We have the
 * following [InsetsSides] available:
 *  + [InsetsSides.Left]
 *  + [InsetsSides.Right]
 *  + [InsetsSides.Top]
 *  + [InsetsSides.Bottom]
 *  + [InsetsSides.Horizontal]
 *  + [InsetsSides.Vertical]
 * @param spacer A [Rect] object containing spacing values that should be added to the padding of the [View].
 * @param shouldConsumeInsets Whether the insets should be consumed or not. Defaults to `false`.
 * @param windowInsets A callback lambda function that receives the insets of the given type as a parameter,
 * allowing for additional processing.
 *
 * Consume insets as soon as they're used, to prevent other listeners to react to them.
 */
@ExcludeFromJacocoGeneratedReport
@JvmName("setPaddingInsetUpdateListener")
fun View.setPaddingInsetUpdateListener(
    insetsType: Int,
    sides: InsetsSides = InsetsSides.Horizontal + InsetsSides.Bottom,
    spacer: Rect = Rect(),
    shouldConsumeInsets: Boolean = false,
    windowInsets: (Insets) -> Unit = {},
) {
    // This replaces any inset listener already on the view and runs again on every inset dispatch.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsetsCompat ->
        val insets = windowInsetsCompat.getInsets(insetsType)
        val adaptedInsets = InsetsAdapter(insets, sides)
        // The callback receives the raw insets of insetsType, not only the sides selected by
        // sides.
        windowInsets(insets)

        // This overwrites any earlier padding, including padding from the layout XML. Base padding
        // must come through spacer. For example, spacer.bottom 16 with a bottom inset of 48 gives
        // bottom padding 64.
        view.setPadding(
            spacer.left + adaptedInsets.left,
            spacer.top + adaptedInsets.top,
            spacer.right + adaptedInsets.right,
            spacer.bottom + adaptedInsets.bottom,
        )

        // CONSUMED stops these insets from reaching child views. Otherwise the same insets go on
        // to them.
        return@setOnApplyWindowInsetsListener if (shouldConsumeInsets) {
            WindowInsetsCompat.CONSUMED
        } else {
            windowInsetsCompat
        }
    }
}

// region Constants
/**
 * Statically accessible inset side that could be used to add margin/padding to top of view.
 * It is used for applying insets with [View.setMarginInsetUpdateListener] or [View.setPaddingInsetUpdateListener]
 */
@get:JvmName("insetsSidesTop")
val insetsSidesTop
    get() = InsetsSides.Top

/**
 * Statically accessible inset side that could be used to add margin/padding to right side of view.
 * It is used for applying insets with [View.setMarginInsetUpdateListener] or [View.setPaddingInsetUpdateListener]
 */
@get:JvmName("insetsSidesRight")
val insetsSidesRight get() = InsetsSides.Right

/**
 * Statically accessible inset side that could be used to add margin/padding to bottom of view.
 * It is used for applying insets with [View.setMarginInsetUpdateListener] or [View.setPaddingInsetUpdateListener]
 */
@get:JvmName("insetsSidesBottom")
val insetsSidesBottom
    get() = InsetsSides.Bottom

/**
 * Statically accessible inset side that could be used to add margin/padding to left side of view.
 * It is used for applying insets with [View.setMarginInsetUpdateListener] or [View.setPaddingInsetUpdateListener]
 */
@get:JvmName("insetsSidesLeft")
val insetsSidesLeft get() = InsetsSides.Left

/**
 * Statically accessible inset side that could be used to add margin/padding to horizontal sides (left, right) of view.
 * It is used for applying insets with [View.setMarginInsetUpdateListener] or [View.setPaddingInsetUpdateListener]
 */
@get:JvmName("insetsSidesHorizontal")
val insetsSidesHorizontal
    get() = InsetsSides.Horizontal

/**
 * Statically accessible inset side that could be used to add margin/padding to vertical sides (top, bottom) of view.
 * It is used for applying insets with [View.setMarginInsetUpdateListener] or [View.setPaddingInsetUpdateListener]
 */
@get:JvmName("insetsSidesVertical")
val insetsSidesVertical
    get() = InsetsSides.Vertical
// endregion Constants
