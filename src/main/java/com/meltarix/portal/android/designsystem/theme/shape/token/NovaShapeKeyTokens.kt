package com.meltarix.portal.android.designsystem.theme.shape.token

/**
 * Shape roles of the design system; getValue() resolves each against the current NovaShapes.
 */
enum class NovaShapeKeyTokens {
    ExtraLarge,
    TopOnlyExtraLarge,
    ExtraSmall,
    TopOnlySmall,
    Full,
    Large,
    StartOnlyLarge,
    TopOnlyLarge,
    Medium,
    None,
    Small,
}
