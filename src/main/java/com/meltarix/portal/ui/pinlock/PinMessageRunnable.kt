/*
 * Writes a message to the lock screen's top line, then resets the screen to PIN entry.
 */
package com.meltarix.portal.ui.pinlock

class PinMessageRunnable (
    private val activity: LockScreenActivity,
    private val message: String
) : Runnable {
    override fun run() {
        activity.topMessageView.text = message
        activity.switchAuthenticationMethod(false)
    }
}
