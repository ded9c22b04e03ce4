package com.meltarix.portal.android.mail.tracking2.model

/**
 * In case of a new brand we have to add it here
 */
enum class Tracking2Brand(val value: String) {
    GMX("gmx"),
    WEBDE("webde"),
    /**
     * The constant name EUE and its value "1and1" differ.
     */
    EUE("1and1"),
    MAILCOM("mailcom")
}
