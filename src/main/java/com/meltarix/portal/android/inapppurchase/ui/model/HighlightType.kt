package com.meltarix.portal.android.inapppurchase.ui.model

/**
 * Each highlight marker has a fixed integer code: checkmark is 0 and dash is 1.
 */
enum class HighlightType(val value: Int) {
    CHECKMARK(0),
    DASH(1),
    ;

    companion object
}
