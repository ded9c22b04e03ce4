package com.meltarix.portal.android.mail.mailutils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

/**
 * A lazy without synchronisation, for values that are only read on the main thread.
 */
fun <T> lazyUnsync(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Finds the view with [viewId] in the activity's content on first access and hands it to [init].
 */
fun <T : View> Activity.lazyBindView(@IdRes viewId: Int, init: (T) -> Unit = {}): Lazy<T> =
    lazyUnsync { findViewById<T>(viewId)!!.also(init) }

/**
 * Finds the child view with [viewId] on first access and hands it to [init].
 */
@JvmName("lazyBindChildView")
fun <T : View> View.lazyBindView(@IdRes viewId: Int, init: (T) -> Unit = {}): Lazy<T> =
    lazyBindView(this, viewId, init)

/**
 * Finds the child view of [view] with [viewId] on first access and hands it to [init].
 */
fun <T : View> lazyBindView(view: View, @IdRes viewId: Int, init: (T) -> Unit = {}): Lazy<T> =
    lazyUnsync { view.findViewById<T>(viewId)!!.also(init) }

/**
 * The color that the theme attribute [attr] of [context] holds, either a color reference or a
 * literal color.
 */
@ColorInt
fun resolveColorAttribute(context: Context, @AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.resourceId != 0) {
        ContextCompat.getColor(context, typedValue.resourceId)
    } else {
        typedValue.data
    }
}

@JvmName("resolveColorAttributeOf")
@ColorInt
fun Context.resolveColorAttribute(@AttrRes attr: Int): Int = resolveColorAttribute(this, attr)

fun lazyResolveColorAttribute(context: Context, @AttrRes attr: Int): Lazy<Int> =
    lazyUnsync { resolveColorAttribute(context, attr) }

@JvmName("lazyResolveColorAttributeOf")
fun Context.lazyResolveColorAttribute(@AttrRes attr: Int): Lazy<Int> = lazyResolveColorAttribute(this, attr)

/**
 * The resource id (a drawable, for example) that the theme attribute [attr] of [context] points
 * to, resolved on first access.
 */
fun lazyResolveAttributeRes(context: Context, @AttrRes attr: Int): Lazy<Int> = lazyUnsync {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attr, typedValue, true)
    typedValue.resourceId
}

@JvmName("lazyResolveAttributeResOf")
fun Context.lazyResolveAttributeRes(@AttrRes attr: Int): Lazy<Int> = lazyResolveAttributeRes(this, attr)

/**
 * True when this string ends with one of [suffixes].
 */
fun String.endsWithAnyOf(vararg suffixes: String): Boolean = suffixes.any { endsWith(it) }
