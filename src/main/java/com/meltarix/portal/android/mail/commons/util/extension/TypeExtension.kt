/*
 * Reified casts that yield null instead of throwing when the receiver isn't a T.
 */
package com.meltarix.portal.android.mail.commons.util.extension

inline fun <reified T> Any.safeCast(): T? = this as? T

inline fun <reified T, R> Any.tryCastAndRun(block: (T.() -> R)): R? {
    return this.safeCast<T>()?.let(block)
}
