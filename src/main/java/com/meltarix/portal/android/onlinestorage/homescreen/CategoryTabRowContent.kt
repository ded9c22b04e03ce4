/*
 * Stores a selected index, categories and per-tab content; invoking it in composition draws a
 * full-width scrollable tab row whose tabs slot hands those same values to CategoryTabsItems.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.component.tab.NovaPrimaryScrollableTabRow
import kotlinx.collections.immutable.ImmutableList

internal class CategoryTabRowContent(
    private val selectedIndex: Int,
    private val content: Function2<Composer, Int, Unit>,
    private val categories: ImmutableList<Pair<SmartDriveScreen.State.Tab, String>>,
) {

    /**
     * Operator invoke must keep its lowercase name, so the lint rule expecting capitalised
     * composable names is silenced.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        NovaPrimaryScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier.fillMaxWidth(),
            indicator = null,
            tabs = {
                CategoryTabsItems(selectedIndex, content, categories)
            },
        )
    }
}
