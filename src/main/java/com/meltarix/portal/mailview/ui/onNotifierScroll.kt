/*
 * Signals every scroll, then extends the FAB only when y is negative.
 */
package com.meltarix.portal.mailview.ui

import kotlinx.coroutines.flow.update

internal suspend fun MailViewFragmentViewModel.onNotifierScroll(y: Int) {
    _notifierScrollFlow.emit(Unit)
    _mailFabState.update { it.copy(isExtended = y < 0) }
}
