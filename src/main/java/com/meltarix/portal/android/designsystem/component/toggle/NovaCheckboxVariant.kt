package com.meltarix.portal.android.designsystem.component.toggle

/**
 * Colour variant of a NovaCheckbox.
 */
enum class NovaCheckboxVariant {
    Primary,
    Error,
}
