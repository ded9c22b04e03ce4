package com.meltarix.portal.mail.maillist.view

import androidx.compose.runtime.Composer
import com.meltarix.portal.android.designsystem.component.dot.NovaDot
import kotlin.jvm.functions.Function2

internal class MailListComponentsNovaDotLambda : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The low two bits of p2 tell the composer whether this group may be skipped. When
        // shouldExecute declines, skipToGroupEnd keeps the previous output.
        if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
            NovaDot(
                null,
                p1,
                0,
            )
        } else {
            p1.skipToGroupEnd()
        }
    }
}
