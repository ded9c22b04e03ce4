/*
 * Each call creates a new mutable state starting at false.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.mutableStateOf

internal class InitialFalseState : () -> Any {
    override fun invoke(): Any = mutableStateOf(false)
}
