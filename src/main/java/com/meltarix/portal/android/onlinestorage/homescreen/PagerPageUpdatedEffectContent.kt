/*
 * Holds the pager state, action handler and changed flags so that PagerPageUpdatedEffect can be
 * called again later with whichever Composer is passed in.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

public class PagerPageUpdatedEffectContent(
    private val pagerState: PagerState,
    private val onAction: (SmartDriveScreen.Action) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, parentChanged: Int) {
        // The lowest bit of the stored flags is set before updateChangedFlags adjusts them.
        PagerPageUpdatedEffect(pagerState, onAction, composer, updateChangedFlags(changed or 1))
    }
}
