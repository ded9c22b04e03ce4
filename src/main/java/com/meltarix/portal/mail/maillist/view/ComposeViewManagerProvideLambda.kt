package com.meltarix.portal.mail.maillist.view

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

internal class ComposeViewManagerProvideLambda(
    private val composeContentProvider: ComposeProvider,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
            // Passes 0 as the changed flags, so the provider gets no stability information from
            // this caller.
            this.composeContentProvider.ProvideComposableContent(0, p1)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
