/*
 * A predicate that is true for any element the wrapped collection contains.
 */
package com.meltarix.portal.ui.smartinbox

internal class CollectionContainsPredicate(private val collection: Collection<*>) : (Any) -> Boolean {
    override fun invoke(element: Any) = collection.contains(element)
}
