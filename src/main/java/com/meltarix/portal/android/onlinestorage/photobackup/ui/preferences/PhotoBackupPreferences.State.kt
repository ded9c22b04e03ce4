package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every field has a default, so State() is a valid initial value, with uploadFromMillis starting
 * at -1.
 */
internal data class State(
    val preferences: ImmutableList<PreferencesItem> = persistentListOf(),
    val isPhotoBackupResumed: Boolean = false,
    val isPhotoBackupActivated: Boolean = false,
    val showCellularPopup: Boolean = false,
    val confirmationDialogType: ConfirmationDialogType? = null,
    val uploadFromMillis: Long = -1L
)
