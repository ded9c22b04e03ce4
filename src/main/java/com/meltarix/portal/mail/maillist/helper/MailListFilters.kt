/*
 * Converts a parcelable filter snapshot into a mutable map of filter sets per list, or starts
 * empty when no snapshot is given.
 */
package com.meltarix.portal.mail.maillist.helper

import com.meltarix.portal.model.MailList
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

class MailListFilters(filterState: MailListFilterState?) {

    val filters: MutableMap<MailList, MutableSet<MailFilter>> =
        filterState?.map { (mailList, filters) -> mailList to filters.toMutableSet() }?.toMap(mutableMapOf())
            ?: mutableMapOf()

    /**
     * The returned set is the one stored in filters, so adding to it changes the map.
     */
    fun getFor(mailList: MailList): MutableSet<MailFilter> {
        if (!filters.containsKey(mailList)) {
            filters[mailList] = mutableSetOf()
        }
        return filters[mailList]!!
    }
}
