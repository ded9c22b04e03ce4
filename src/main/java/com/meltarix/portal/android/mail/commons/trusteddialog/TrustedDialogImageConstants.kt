/*
 * Holds fixed image dimensions for one, two or three images in the trusted dialog, plus an
 * all-zero invalid entry.
 */
package com.meltarix.portal.android.mail.commons.trusteddialog

object TrustedDialogImageConstants {

    enum class ImageDimensions(val width: Short, val height: Byte) {
        TRUSTED_DIALOG_ONE_IMAGE_DIMENSION(272, 116),
        TRUSTED_DIALOG_TWO_IMAGE_DIMENSION(133, 88),
        TRUSTED_DIALOG_THREE_IMAGE_DIMENSION(87, 65),
        INVALID_DIMENSION(0, 0),
    }
}
