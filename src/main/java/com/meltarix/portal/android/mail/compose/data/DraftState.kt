package com.meltarix.portal.android.mail.compose.data

/**
 * Outcome of loading, saving or deleting the draft of the compose screen.
 */
enum class DraftState {
    LOAD_ERROR,
    SAVE_NEW_SUCCESS,
    SAVE_EXISTING_SUCCESS,
    SAVE_ERROR,
    DELETE_SUCCESS,
    DELETE_ERROR,
}
