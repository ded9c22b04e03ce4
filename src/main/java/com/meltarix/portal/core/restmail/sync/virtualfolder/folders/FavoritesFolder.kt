/*
 * Filters starred, non-hidden mail of one account locally, and asks the server for flagged mail
 * through its condition.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder.folders

import com.meltarix.portal.network.requests.Condition

class FavoritesFolder : VirtualFolder() {

    override fun sqliteWhereClause(accountId: Long): String {
        return "account_id = $accountId AND isHidden = 0 AND isStarred = 1"
    }

    override val condition: Condition = Condition(isFlagged = true)
}
