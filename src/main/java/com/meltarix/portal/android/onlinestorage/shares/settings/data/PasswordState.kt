/*
 * Holds the password section's UI flags and its current validation error, which is null when there
 * is none.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.data

data class PasswordState(
    val hasPassword: Boolean,
    val isPasswordMandatory: Boolean,
    val showInputDialog: Boolean,
    val errorState: PasswordErrorState?,
)
