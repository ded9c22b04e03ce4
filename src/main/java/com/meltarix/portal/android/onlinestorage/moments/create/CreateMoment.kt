/*
 * Declares the create moment screen's snackbar event and its state, which starts with the initial
 * input, no folder result, no resource id and onboarding shown.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import com.meltarix.portal.android.onlinestorage.moments.validation.TextFieldValue

interface CreateMoment {

    sealed interface Event {
        data class ShowSnackbar(
            val snackbarMessage: SnackbarMessage
        ) : Event {
            constructor() : this(SnackbarMessage.None)
        }
    }

    data class State(
        val input: TextFieldValue = TextFieldValue.Initial,
        val hasCreatedFolder: Boolean? = null,
        val resourceId: String? = null,
        val shouldShowOnboarding: Boolean = true
    )
}
