package com.meltarix.portal.ui.search

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.designsystem.compound.list.ShimmeringSmartSearchInfoListItem
import com.meltarix.portal.model.SmartSearchState

import kotlin.Unit

class SearchMailActivitySmartSearchContent(private val activity: SearchMailActivity) :
    (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            val state: State<SearchMailScreenMode> = activity.viewModel.screenMode.collectAsStateWithLifecycle()
            // Every branch opens and closes its own group, even an empty one, so switching between
            // branches replaces that group's content.
            if (state.value.isSmartSearch) {
                composer.startReplaceGroup(-850487599)
                // The cast relies on isSmartSearch() holding only for Search mode with a Smart
                // mode.
                val smartMode = (state.value as SearchMailScreenMode.Search).mode as SearchMode.Smart
                when {
                    smartMode.state == SmartSearchState.Searching -> {
                        composer.startReplaceGroup(-850248031)
                        // The shimmer appears only while searching. It is padded sideways past the
                        // system bars and the cutout, and vertical insets are left to the
                        // surrounding layout.
                        ShimmeringSmartSearchInfoListItem(
                            Modifier.windowInsetsPadding(
                                WindowInsets.systemBars
                                    .union(WindowInsets.displayCutout)
                                    .only(WindowInsetsSides.Horizontal)
                            ),
                            composer,
                            6
                        )
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // Other smart search states emit nothing here.
                        composer.startReplaceGroup(-849505178)
                        composer.endReplaceGroup()
                    }
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-849483354)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
