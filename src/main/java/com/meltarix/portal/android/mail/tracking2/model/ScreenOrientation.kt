package com.meltarix.portal.android.mail.tracking2.model

/**
 * Represents the device's screen orientation.
 */
enum class ScreenOrientation(val value: String) {
    /**
     * Each constant has a lowercase string value that is separate from its name.
     */
    PORTRAIT("portrait"),
    LANDSCAPE("landscape")
}
