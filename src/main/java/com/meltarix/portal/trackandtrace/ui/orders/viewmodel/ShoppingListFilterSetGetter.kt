/*
 * Exposes the view model's current filter set as a no-argument function.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

class ShoppingListFilterSetGetter(private val model: ShoppingListViewModel) : () -> FilterSet {
    override fun invoke(): FilterSet = model.filterSet
}
