/*
 * Base for virtual folders that pairs a local SQLite filter with a server Condition. conditionJson
 * recomputes condition.toStringList() on every access.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder.folders

import com.meltarix.portal.network.requests.Condition

abstract class VirtualFolder {

    abstract fun sqliteWhereClause(accountId: Long): String

    val conditionJson: List<String>
        get() = condition.toStringList()

    abstract val condition: Condition
}
