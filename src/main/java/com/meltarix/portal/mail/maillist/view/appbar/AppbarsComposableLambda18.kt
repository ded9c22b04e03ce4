/*
 * Holds two unrelated composable bodies in one class, selected by classId. Value 0 renders a plain
 * tooltip showing the captured StringValue. Any other value renders the captured
 * ButtonUiDefinition's label as Text in a row. captured is cast to the type its branch expects, so
 * classId and captured must be paired correctly at construction, or the cast fails when the lambda
 * runs.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.welcometour.ui.ButtonUiDefinition

class AppbarsComposableLambda18(val classId: Byte, val captured: Any?) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, flags: Int) {
        when (classId.toInt()) {
            0 -> {
                val value = captured as StringValue?
                val tooltipScope = scope as TooltipScope
                // If the caller has not stated whether the tooltip scope changed, the scope is
                // compared here and marked changed or unchanged in dirty. The skip check below
                // then uses that result.
                var dirty = flags
                if (dirty and 6 == 0) {
                    val scopeChanged =
                        if (dirty and 8 == 0) composer.changed(tooltipScope) else composer.changedInstance(tooltipScope)
                    dirty = dirty or (if (scopeChanged) 4 else 2)
                }
                if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
                    // A null text shows no tooltip but still opens an empty group, so the slot
                    // layout matches the non-null case.
                    if (value != null) {
                        composer.startReplaceGroup(787498210)
                        PlainTooltip(
                            tooltipScope, null, 0.0f, null, 0L, 0L,
                            rememberComposableLambda(
                                545279138,
                                AppbarsComposableLambda29(value),
                                composer,
                            ),
                            composer,
                            dirty and 0xe or 0x30000000,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(787597193)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val definition = captured as ButtonUiDefinition
                // The row scope is only cast, not used. The cast fails if this branch is invoked
                // with a different scope.
                scope as RowScope
                if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {
                    Text(
                        definition.label, null, 0L, null, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null,
                        composer, 0,
                        0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
