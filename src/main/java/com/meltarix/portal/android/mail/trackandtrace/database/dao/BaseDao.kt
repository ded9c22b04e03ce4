/*
 * Base for DAOs that upsert in two steps: insert the whole list, then update only the rows whose
 * insert reported a conflict.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

abstract class BaseDao<T> {

    abstract fun insert(obj: List<T>): List<Long>
    abstract fun update(obj: ArrayList<T>)

    /**
     * Inserts or updates a list of objects.
     */
    open fun insertOrUpdate(objList: List<T>) {
        val result = insert(objList)
        val updateList = ArrayList<T>()

        for (i in result.indices) {
            // -1 marks a row the insert did not add. result[i] is taken to belong to objList[i].
            if (result[i] == -1L) {
                updateList.add(objList[i])
            }
        }
        if (updateList.isNotEmpty()) {
            update(updateList)
        }
    }
}
