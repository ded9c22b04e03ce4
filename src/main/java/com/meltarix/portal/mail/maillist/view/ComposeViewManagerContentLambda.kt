package com.meltarix.portal.mail.maillist.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import com.meltarix.portal.android.looksui.LooksTheme
import kotlin.jvm.functions.Function2

internal class ComposeViewManagerContentLambda(
    private val composeContentProvider: ComposeProvider,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
            // The provider's content is wrapped in LooksTheme. rememberComposableLambda keeps the
            // same inner lambda instance across recompositions at this position.
            LooksTheme(
                null,
                rememberComposableLambda(
                    1838591611,
                    ComposeViewManagerProvideLambda(composeContentProvider),
                    p1,
                ),
                p1,
                48,
                1,
            )
        } else {
            p1.skipToGroupEnd()
        }
    }
}
