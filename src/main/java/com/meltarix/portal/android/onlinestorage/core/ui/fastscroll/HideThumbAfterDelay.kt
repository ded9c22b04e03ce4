/*
 * Hides the thumb after two seconds unless the calling coroutine is cancelled during the wait.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideThumbAfterDelay(isThumbVisible: MutableState<Boolean>) {
    delay(2000L)
    isThumbVisible.value = false
}
