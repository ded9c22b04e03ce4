/*
 * True only for an empty list that is unfiltered or filtered by star.
 */
package com.meltarix.portal.mail.maillist.view

class RefreshIndicatorCondition {
    suspend operator fun invoke(
        isNoMessage: Boolean,
        isFilterByStar: Boolean,
        isNoFilter: Boolean
    ): Boolean {
        return (isFilterByStar || isNoFilter) && isNoMessage
    }
}
