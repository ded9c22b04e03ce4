/*
 * A second no-op function object that does nothing and returns Unit.
 */
package com.meltarix.portal.android.onlinestorage.explorer

internal class EmptyUnitFunction2 : () -> Unit {
    override fun invoke() = Unit
}
