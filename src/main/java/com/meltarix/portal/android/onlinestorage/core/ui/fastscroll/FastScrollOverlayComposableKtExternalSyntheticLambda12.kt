/*
 * Stores a modifier and a title, and calls SectionBubble with them again on every invocation.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class FastScrollOverlayComposableKtExternalSyntheticLambda12(
    changed: Int,
    private val modifier: Modifier,
    private val title: String,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // SectionBubble takes the flags first and the composer second, before the modifier and the
        // title.
        FastScrollOverlayComposableKt.SectionBubble(
            RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, title
        )
    }
}
