/*
 * Results of checking an entered name: Initial before any input, then Empty, Valid, restricted
 * characters, or too long.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

sealed interface NameEntryFieldState {
    data object Initial : NameEntryFieldState
    data object Empty : NameEntryFieldState
    data object Valid : NameEntryFieldState
    data object RestrictedCharacters : NameEntryFieldState
    data object TooLong : NameEntryFieldState
}
