/*
 * Forwards save-to-file clicks to the fragment, swapping arguments to index-then-account order.
 */
package com.meltarix.portal.mailview.ui

class SaveToFileClickListener(private val fragment: MailViewFragment) : (Long, Int) -> Unit {
    override fun invoke(accountId: Long, attachmentIndex: Int) {
        fragment.onSaveToFileClicked(attachmentIndex, accountId)
    }
}
