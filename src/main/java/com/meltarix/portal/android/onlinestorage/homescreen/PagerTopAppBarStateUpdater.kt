package com.meltarix.portal.android.onlinestorage.homescreen

import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState

public class PagerTopAppBarStateUpdater(
    private val onAction: (SmartDriveScreen.Action) -> Unit,
    private val index: Int
) {
    public suspend operator fun invoke(state: TopAppBarState) {
        // Tags each app bar update with this page's index before forwarding it.
        onAction(SmartDriveScreen.Action.TopAppBarStateUpdated(index, state))
    }
}
