package com.meltarix.portal.android.mail.alertcenter.domain

/**
 * State of an alert as the alert-center service names it, in lower case.
 */
enum class AlertState {
    UNREAD,
    READ,
    OVERDUE,
    ARCHIVED,
}

/**
 * Reads a state name in any case; an unknown name throws IllegalArgumentException.
 */
fun String.toAlertState(): AlertState = AlertState.valueOf(uppercase())
