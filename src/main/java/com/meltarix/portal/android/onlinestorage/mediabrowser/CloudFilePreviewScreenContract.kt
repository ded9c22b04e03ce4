/*
 * Defines the actions the cloud preview screen can raise and the state it renders: the unified
 * preview state plus the id of the resource now shown, or null when there is none.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewAction
import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewState

interface CloudFilePreviewScreen {

    sealed interface Action {
        data class Preview(val action: UnifiedPreviewAction) : Action
        data object ShowInfo : Action
        data object Delete : Action
        data object Share : Action
        data object Cast : Action
    }

    data class State(
        val unifiedPreviewState: UnifiedPreviewState,
        val currentResourceId: String?,
    )
}
