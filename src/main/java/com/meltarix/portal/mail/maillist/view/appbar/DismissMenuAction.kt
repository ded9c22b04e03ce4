/*
 * Closes a menu by reporting false to the onExpandedChange callback.
 */
package com.meltarix.portal.mail.maillist.view.appbar

class DismissMenuAction(private val onExpandedChange: (Boolean) -> Unit) : Function0<Unit> {
    override operator fun invoke() {
        onExpandedChange.invoke(false)
    }
}
