package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Validates the password once typing has paused for 200 ms
internal fun CoroutineScope.collectPasswordValidation(
    passwordFieldState: TextFieldState,
    validatePassword: (String) -> Unit,
) = snapshotFlow { passwordFieldState.text }
    .debounce(200.toDuration(DurationUnit.MILLISECONDS))
    .distinctUntilChanged()
    .onEach { validatePassword(passwordFieldState.text.toString()) }
    .launchIn(this)
