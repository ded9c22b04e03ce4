/*
 * Compose content that draws the recategorization bottom sheet from a state holder and sends its
 * visibility and category callbacks to the view model.
 */
package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.meltarix.portal.android.mail.recategorization.RecategorizationState
import com.meltarix.portal.android.mail.recategorization.ui.RecategorizationBottomSheet

class RecategorizationSheetContent(private val fragment: MailViewFragment, private val state: State<RecategorizationState>) {
    @Composable
    fun Content() {
        RecategorizationBottomSheet(
            recategorizationState = state.value,
            toggleVisibility = remember(fragment.mailViewModel) { fragment.mailViewModel::onRecategorizationVisibilityChanged },
            onCategorySelected = remember(fragment.mailViewModel) { fragment.mailViewModel::onNewCategorySelected },
        )
    }
}
