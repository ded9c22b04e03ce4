package com.meltarix.portal.android.looksui.components.segmented_buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.functions.Function2
import kotlin.Unit

class SegmentedButtonContentLambda4 constructor(
    private val function: Function2<Composer, Int, Unit>,
    private val content: ComposableLambdaImpl,
    private val padding: PaddingValues
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        // Content runs unless the low two bits of p2 equal 2 and the composer permits skipping.
        if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) {
            // Zero flags pass no change information to SegmentedButtonContent.
            SegmentedButtonContent(function, content, padding, p1, 0)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
