/*
 * Fetches recategorization bottom-sheet data and sets the provider's state to Visible with it;
 * this never hides the sheet.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.recategorization.RecategorizationState

internal suspend fun MailViewFragmentViewModel.toggleRecategorizationBottomSheet() {
    val data = recategorizationProvider.fetchRecategorizationBottomSheetData()
    val state = RecategorizationState.Visible(data)
    recategorizationProvider._recategorizationState.value = state
}
