/*
 * Recomposition entry for AppbarTrailingIcon: it calls that function again with the captured
 * action, callbacks, flag and modifier, always passing change flags computed by updateChangedFlags
 * from 1 rather than the incoming i.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction

class AppbarsComposableKtLambda41(val action: TopAppBarAction, val function: Function1<String, Unit>, val flag: Boolean, val function1: Function1<TopAppBarAction, Unit>, val modifier: Modifier, changed: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        AppbarsComposableKt.AppbarTrailingIcon(this.action, this.function, this.flag, this.function1, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1))
    }
}
