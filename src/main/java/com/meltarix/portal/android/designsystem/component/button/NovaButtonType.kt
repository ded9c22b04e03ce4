package com.meltarix.portal.android.designsystem.component.button

/**
 * The kind of Nova button being drawn, provided through LocalNovaButtonType to the override.
 */
enum class NovaButtonType {
    Filled,
    Tonal,
    Text,
    Outlined,
}
