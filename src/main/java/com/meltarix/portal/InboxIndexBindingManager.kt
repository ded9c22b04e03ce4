package com.meltarix.portal

/**
 * Placeholder: MailApplication takes this from the application graph and initialises it on an io
 * thread at every start. No file of the program says what it binds, so init does nothing.
 */
class InboxIndexBindingManager {

    fun init() {
        // Nothing to bind: see the class comment.
    }
}
