package com.meltarix.portal.android.mail.compose.helper

import com.meltarix.portal.android.mail.compose.R

object ContactPermissionRequestHelper {

    /**
     * The To, Cc and Bcc text fields share one code; only the add buttons get a code per field.
     * Any other view id returns -1, which matches no code here.
     */
    internal fun getContactRequestCodeByViewId(viewId: Int): Int {
        return when (viewId) {
            R.id.composeEditTextViewTo -> CONTACT_TO_TEXT_REQUEST_CODE
            R.id.composeRecipientEditTextViewCc -> CONTACT_TO_TEXT_REQUEST_CODE
            R.id.composeRecipientEditTextViewBcc -> CONTACT_TO_TEXT_REQUEST_CODE
            R.id.composeAddImageButtonTo -> CONTACT_TO_IMAGE_REQUEST_CODE
            R.id.composeAddImageButtonCc -> CONTACT_CC_IMAGE_REQUEST_CODE
            R.id.composeAddImageButtonBcc -> CONTACT_BCC_IMAGE_REQUEST_CODE
            else -> -1
        }
    }

    internal fun isContactRequestCode(requestCode: Int): Boolean {
        // Text-field requests count as contact requests but not as picker requests, so callers can
        // tell them apart from button picks.
        return isContactPickerRequestCode(requestCode) || (requestCode == CONTACT_TO_TEXT_REQUEST_CODE)
    }

    /**
     * Validate if code is a contact picker request code
     *
     * @param requestCode contact request code
     * @return true if contact request code is valid
     */
    internal fun isContactPickerRequestCode(requestCode: Int): Boolean {
        return (requestCode == CONTACT_TO_IMAGE_REQUEST_CODE ||
                requestCode == CONTACT_CC_IMAGE_REQUEST_CODE ||
                requestCode == CONTACT_BCC_IMAGE_REQUEST_CODE)
    }

    /**
     * A unique contact request code to ask permission for reading contacts
     */
    private const val CONTACT_TO_IMAGE_REQUEST_CODE = 1

    /**
     * A unique contact request code to ask permission for reading contacts
     */
    private const val CONTACT_CC_IMAGE_REQUEST_CODE = 2

    /**
     * A unique contact request code to ask permission for reading contacts
     */
    private const val CONTACT_BCC_IMAGE_REQUEST_CODE = 3

    /**
     * A unique contact request code to ask permission for reading contacts
     */
    private const val CONTACT_TO_TEXT_REQUEST_CODE = 4
}
