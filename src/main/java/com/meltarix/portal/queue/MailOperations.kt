/*
 * Holds the operation type constants that stored entities are matched against in the factory and
 * dependency handler, each wrapping its own string name; @JvmField exposes each one as a plain
 * static field to Java callers.
 */
package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.OperationType

object MailOperations {
    @JvmField
    val SET_FLAG = OperationType("SET_FLAG")
    @JvmField
    val MOVE = OperationType("MOVE")
    @JvmField
    val EMPTY_FOLDER = OperationType("EMPTY_FOLDER")
    @JvmField
    val REFRESH_FOLDER = OperationType("REFRESH_FOLDER")
    @JvmField
    val DELETE = OperationType("DELETE")
    @JvmField
    val LIST_FOLDERS = OperationType("LIST_FOLDERS")
    @JvmField
    val LIST_FOLDERS_AND_REFRESH = OperationType("LIST_FOLDERS_AND_REFRESH")
    @JvmField
    val SET_SPAM = OperationType("SET_SPAM")
    @JvmField
    val CLEAR_NEW = OperationType("CLEAR_NEW")
}
