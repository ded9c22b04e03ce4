/*
 * Restart block that lets Compose re-run SearchInputField with the query text, change handler,
 * submit callback and modifier captured when it was built.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// The caller's flags are not kept; the restart passes fixed flags.
class SearchInputFieldRestart(
    val query: String,
    val onQueryChange: Function1<*, *>,
    val onSubmit: () -> Unit,
    val modifier: Modifier,
    changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val flags = updateChangedFlags(1)
        // The query passed here is the captured string, not any text changed after this block was
        // created.
        TimelineSearchScreenKt.SearchInputField(query, onQueryChange, onSubmit, modifier, composer, flags)
    }
}
