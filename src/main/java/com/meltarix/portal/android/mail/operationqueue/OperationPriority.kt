package com.meltarix.portal.android.mail.operationqueue

/**
 * Where an operation's data asks to be run relative to the others.
 */
enum class OperationPriority {
    FIRST,
    NORMAL,
    LAST,
}
