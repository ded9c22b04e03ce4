package com.meltarix.portal.navigationDrawer.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A value that is handed to its observer once: observing it clears it.
 */
class OneShotState<T> {
    val _data = MutableStateFlow<T?>(null)

    @Composable
    fun OneShotObserve(onValue: (T) -> Unit) {
        val value by _data.collectAsState()
        LaunchedEffect(value) {
            value?.let {
                _data.value = null
                onValue(it)
            }
        }
    }
}
