/*
 * Recomposition entry for CheckedBadge_RIQooxk: it re-calls that function with the captured
 * modifier and the two Long color values, with change flags always computed by updateChangedFlags
 * from 1.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class AppbarsComposableKtLambda6(val modifier: Modifier, val firstColor: Long, val secondColor: Long, changed: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        AppbarsComposableKt.CheckedBadge_RIQooxk(this.modifier, this.firstColor, this.secondColor, composer, RecomposeScopeImplKt.updateChangedFlags(1))
    }
}
