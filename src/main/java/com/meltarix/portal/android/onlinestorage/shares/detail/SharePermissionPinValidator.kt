/*
 * Holds the accepted pin pattern: ASCII letters and digits only, including empty.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import java.util.regex.Pattern

class SharePermissionPinValidator {

    companion object {
        @JvmField
        val ACCEPTED_PIN_PATTERN = Pattern.compile("^[a-zA-Z0-9]*$")
    }

}
