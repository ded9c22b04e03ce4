/*
 * Sets the external-content view's visibility to the given value, or does nothing when that view
 * is null.
 */
package com.meltarix.portal.mailview.ui

class ExternalContentVisibilityHandler(private val fragment: MailViewFragment) : (Int) -> Unit {
    override fun invoke(visibility: Int) {
        fragment.showExternalContentView?.visibility = visibility
    }
}
