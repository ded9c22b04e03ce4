package com.meltarix.portal.android.mail.netid.ui

/**
 * Sealed root of one-shot UI events. NetIdSideEffectHandler dispatches on its subtypes.
 */
internal sealed class NetIdSideEffect {
    /** The user closed the loading screen: the flow ends as interrupted. */
    object SetNetIdError : NetIdSideEffect()

    /** The user closed the account picker: a dialog asks before the flow ends as cancelled. */
    object ShowCloseConfirmationDialog : NetIdSideEffect()
}
