/*
 * Showing launches toggleRecategorizationBottomSheet in the view model scope. Hiding sets the
 * provider's state to NotVisible directly, without launching a coroutine.
 */
package com.meltarix.portal.mailview.ui

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.recategorization.RecategorizationState
import kotlinx.coroutines.launch

internal fun MailViewFragmentViewModel.onRecategorizationVisibilityChanged(visible: Boolean) {
    if (visible) {
        viewModelScope.launch {
            toggleRecategorizationBottomSheet()
        }
    } else {
        recategorizationProvider._recategorizationState.value = RecategorizationState.NotVisible
    }
}
