/*
 * Maps mail entry points to integer codes and back; getOpenedFromByValue returns UNKNOWN for any
 * code that none of the other constants carries.
 */
package com.meltarix.portal.android.mail.commons.util

import kotlin.jvm.JvmStatic

enum class OpenedFrom(val value: Int) {

    MAIL_LIST(1),

    SHOPPING(11),

    SEARCH(1023),

    SMART_SEARCH(67),

    WIDGET(1024),

    NOTIFICATION(1025),

    UNKNOWN(-1),

    ;

    companion object {
        /**
         * Lets Java call OpenedFrom.getOpenedFromByValue directly instead of through Companion.
         */
        @JvmStatic
        fun getOpenedFromByValue(value: Int): OpenedFrom {
            return when (value) {
                MAIL_LIST.value -> MAIL_LIST
                SHOPPING.value -> SHOPPING
                SEARCH.value -> SEARCH
                SMART_SEARCH.value -> SMART_SEARCH
                WIDGET.value -> WIDGET
                NOTIFICATION.value -> NOTIFICATION
                else -> UNKNOWN
            }
        }
    }
}
