package com.meltarix.portal.mail.maillist.helper

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Turns a long press on a mail list row into that row's long click.
 */
class MailListLongPressGestureDetector(private val view: View) : GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(e: MotionEvent) {
        view.performLongClick()
    }
}
