/*
 * A no-op function object: invoking it does nothing and returns Unit.
 */
package com.meltarix.portal.android.onlinestorage.explorer

internal class EmptyUnitFunction : () -> Unit {
    override fun invoke() = Unit
}
