/*
 * Builds the anchor of one action's tooltip box: the app bar's trailing icon, given the current
 * expanded flag and a setter for it. The setter wraps the shared MutableState and is cached in the
 * composer, so the icon receives the same instance until the state object itself changes.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent

class AppbarsComposableLambda24(val action: TopAppBarAction, val onEvent: (TopAppBarIntent) -> Unit,
                                val expandedState: MutableState<Boolean>): Function2<Composer, Int, Unit>{
    override fun invoke(composer: Composer, flags: Int) {
        if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
            val state = expandedState
            // Reading value during composition subscribes this body to the state, so toggling the
            // flag recomposes the icon.
            val isExpanded = state.value
            val stateChanged = composer.changed(state)
            var rememberedValue = composer.rememberedValue()
            if (stateChanged || rememberedValue === Composer.Empty) {
                rememberedValue = AppbarsComposableLambda27(0.toByte(), state)
                composer.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onExpandedChange = rememberedValue as (Boolean) -> Unit
            AppbarTrailingIcon(action, onEvent, isExpanded, onExpandedChange, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

}
