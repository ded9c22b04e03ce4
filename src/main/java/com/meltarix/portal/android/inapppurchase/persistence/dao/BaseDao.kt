/*
 * Abstract data-access base whose upsert runs one batch insert, then sends only the items whose
 * insert returned -1 to update.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

abstract class BaseDao<T> {

    abstract fun insert(obj: T): Long

    abstract fun insert(obj: List<T>): List<Long>

    abstract fun delete(obj: List<T>)

    // Rows whose insert returned -1 already exist and are updated instead
    open fun insertOrUpdate(objList: List<T>) {
        val result = insert(objList)
        val updateList = ArrayList<T>()
        for (i in result.indices) {
            // Results line up with objList by index, so results [7, -1] send only the second item
            // to update.
            if (result[i] == -1L) {
                updateList.add(objList[i])
            }
        }
        if (updateList.isNotEmpty()) {
            update(updateList)
        }
    }

    abstract fun update(obj: List<T>)
}
