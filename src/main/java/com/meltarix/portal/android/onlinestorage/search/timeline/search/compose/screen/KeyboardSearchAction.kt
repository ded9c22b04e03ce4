/*
 * Adapts a keyboard action callback into a no-argument search callback, and the action scope is
 * ignored.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.foundation.text.KeyboardActionScope

class KeyboardSearchAction(
    val onSearch: () -> Unit,
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        onSearch()
    }
}
