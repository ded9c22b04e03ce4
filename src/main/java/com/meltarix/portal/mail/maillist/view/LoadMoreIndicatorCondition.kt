/*
 * True only when the list has reached its end and holds no message.
 */
package com.meltarix.portal.mail.maillist.view

class LoadMoreIndicatorCondition {
    suspend operator fun invoke(
        isNoMessage: Boolean,
        isEndOfList: Boolean
    ): Boolean {
        return isEndOfList && isNoMessage
    }
}
