package com.meltarix.portal.ui.search

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.designsystem.compound.list.ShimmeringSmartSearchInfoListItem
import com.meltarix.portal.model.SmartSearchState

/**
 * While a smart search runs, a shimmering item stands in for its answer; other states show
 * nothing here.
 */
@Composable
internal fun SearchMailActivitySmartSearchContent(activity: SearchMailActivity) {
    val state = activity.viewModel.screenMode.collectAsStateWithLifecycle()
    // The cast relies on isSmartSearch holding only for Search mode with a Smart mode.
    if (state.value.isSmartSearch &&
        ((state.value as SearchMailScreenMode.Search).mode as SearchMode.Smart).state == SmartSearchState.Searching
    ) {
        // Padded sideways past the system bars and the cutout; vertical insets are left to the
        // surrounding layout.
        ShimmeringSmartSearchInfoListItem(
            Modifier.windowInsetsPadding(
                WindowInsets.systemBars
                    .union(WindowInsets.displayCutout)
                    .only(WindowInsetsSides.Horizontal)
            )
        )
    }
}
