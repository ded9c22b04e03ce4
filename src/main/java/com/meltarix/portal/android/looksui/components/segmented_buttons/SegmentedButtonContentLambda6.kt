package com.meltarix.portal.android.looksui.components.segmented_buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.Unit

/**
 * Captures the arguments so SegmentedButtonContent can be called again with only a composer.
 */
class SegmentedButtonContentLambda6 constructor(
    private val function: Function2<Composer, Int, Unit>,
    private val content: ComposableLambdaImpl,
    private val padding: PaddingValues,
    flags: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        // Always 1, the force bit, so the repeated call runs SegmentedButtonContent rather than
        // skipping.
        val updatedFlags: Int = updateChangedFlags(1)
        SegmentedButtonContent(function, content, padding, p1, updatedFlags)
    }
}
