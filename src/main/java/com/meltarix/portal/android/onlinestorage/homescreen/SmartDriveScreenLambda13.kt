package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.foundation.pager.DefaultPagerState
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.Action.OnTabClick
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SmartDriveScreenLambda13(
    private val scope: CoroutineScope,
    private val function: (SmartDriveScreen.Action) -> Unit,
    private val state: DefaultPagerState,
) : Function2<Int, State.Tab, Unit> {
    override fun invoke(index: Int, tab: SmartDriveScreen.State.Tab) {
        // The scroll runs in a coroutine, so the tab click action below is sent at once, before
        // the animation finishes.
        scope.launch { state.animateScrollToPage(index) }
        function.invoke(OnTabClick(tab))
    }
}
