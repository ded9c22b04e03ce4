/*
 * This predicate is true only for a non-null id equal to the given mail list item's id.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListItem

internal class HandleAdsUpsellItemMatcher(private val mailListItem: MailListItem) : (Long?) -> Boolean {
    override fun invoke(l: Long?) = l != null && l == mailListItem.id
}
