/*
 * Composable title slot that calls TopAppBarTitle with the text, expanded flag, callbacks and
 * modifier captured at construction. It does this on every invocation, without a shouldExecute
 * check.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText

class TopAppBarTitleContent(
    private val text: TopAppBarText,
    private val expanded: Boolean,
    private val onExpandedChange: (Boolean) -> Unit,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    changed: Int
) : Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(composer: Composer, force: Int) {
        TopAppBarTitle(text, expanded, onExpandedChange, onClick, modifier)
    }
}
