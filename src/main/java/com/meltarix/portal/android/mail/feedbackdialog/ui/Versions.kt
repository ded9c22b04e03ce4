/*
 * Pairs each feedback dialog variant with a fixed integer.
 */
package com.meltarix.portal.android.mail.feedbackdialog.ui

enum class Versions(val value: Int) {
    EXTENDED(1), SIMPLE(2)
}
