/*
 * Picks its behaviour by classId: 0 returns a copy of the given list, and any other value deletes
 * every row of alertCenterUnreadCount through the given SQLite connection and returns Unit.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import androidx.sqlite.SQLiteConnection

private class ListCopyOrClearUnreadCountFunction(private val classId: Byte) : Function1<Any?, Any?> {

    /**
     * The argument must be a List when classId is 0 and a SQLiteConnection otherwise, or the cast
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (classId.toInt()) {
        0 -> {
            val before = (p1 as List<*>).toTypedArray()
            before.toList()
        }
        else -> {
            (p1 as SQLiteConnection).prepare("DELETE FROM alertCenterUnreadCount").use { stmt -> stmt.step() }
            Unit
        }
    }
}
