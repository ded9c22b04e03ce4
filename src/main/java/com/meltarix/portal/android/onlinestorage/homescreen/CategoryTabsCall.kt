/*
 * Bundles a modifier, selected index, categories and tab content so that calling the object in
 * composition forwards them, in that order, to CategoryTabs.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

internal class CategoryTabsCall(
    private val modifier: Modifier,
    private val selectedIndex: Int,
    private val categories: ImmutableList<Pair<SmartDriveScreen.State.Tab, String>>,
    private val content: Function2<Composer, Int, Unit>,
) {

    /**
     * Lint expects capitalised composable names, and invoke cannot be renamed.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        CategoryTabs(modifier, selectedIndex, categories, content)
    }
}
