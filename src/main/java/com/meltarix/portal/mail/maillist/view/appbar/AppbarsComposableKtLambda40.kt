/*
 * Fills a dropdown menu's column with one NovaDropdownMenuItem per entry in action.items, in list
 * order. For each item it remembers a composable label built from that item and a click handler
 * that captures function, the item and function1. A handler is rebuilt only when one of those
 * three changed or nothing is remembered yet.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenuKt
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction

class AppbarsComposableKtLambda40(val action: TopAppBarAction, val function: Function1<String, Unit>, val function1: Function1<TopAppBarAction, Unit>) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(DropdownMenu: ColumnScope, composer: Composer, i: Int) {
        // The body runs when i and 0x11 differs from 16, as with i = 0; with exactly 16,
        // shouldExecute may skip to the group end.
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            for (item in action.items) {
                val rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(289050618, AppbarsComposableKtLambda0(item), composer)
                val changed = composer.changed(function) or composer.changed(item) or composer.changed(function1)
                // Remembered slots are read in loop order, so each item's handler sits at that
                // item's position in the list.
                var obj = composer.rememberedValue()
                if (changed || obj === Composer.Empty) {
                    obj = AppbarsComposableKtLambda1(function, item, function1)
                    composer.updateRememberedValue(obj)
                }
                @Suppress("UNCHECKED_CAST")
                NovaDropdownMenuKt.NovaDropdownMenuItem(rememberComposableLambda, obj as Function0<Unit>, null, null, null, false, null, composer, 6, 252)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
