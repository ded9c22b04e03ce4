package com.meltarix.portal.mailview.ui.model

/**
 * How a top app bar action's icon is tinted: Default takes the content colour, Starred the design
 * system's warning colour.
 */
enum class TopAppBarActionTint {
    Default,
    Starred,
}
