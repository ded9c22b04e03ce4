/*
 * This predicate matches only a non-null id equal to the given mailId.
 */
package com.meltarix.portal.mail.maillist.view

internal class SwipeConfirmedMailIdMatcher(private val mailId: Long) : (Long?) -> Boolean {
    override fun invoke(l: Long?) = l != null && l == mailId
}
