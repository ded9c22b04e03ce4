/*
 * Asks the module adapter to show pictures for the current mail.
 */
package com.meltarix.portal.mailview.ui

internal fun MailViewFragmentViewModel.setLoadExternalContentForMail() {
    moduleAdapter.setShowPicturesForMail(currentMail!!.id)
}
