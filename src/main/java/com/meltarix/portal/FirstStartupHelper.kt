package com.meltarix.portal

/**
 * Placeholder: MailApplication calls this on every start, on an io thread, and no file of the
 * program says what the start-up step does, so it does nothing.
 */
object FirstStartupHelper {

    @JvmStatic
    fun onApplicationAppStart() {
        // Nothing to do: see the class comment.
    }
}
