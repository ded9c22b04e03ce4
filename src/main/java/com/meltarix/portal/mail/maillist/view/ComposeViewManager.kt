package com.meltarix.portal.mail.maillist.view

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Wraps the invocation of setContent on the ComposeView and applies the LooksTheme
 */
object ComposeViewManager {
    @JvmStatic
    fun setComposableContent(composeView: ComposeView, composeContentProvider: ComposeProvider) {
        // The composition is disposed only when the view tree lifecycle is destroyed, not on
        // detach, so content survives the view being detached and reattached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The content lambda is created with tracking enabled (true), unlike the singletons that
        // pass false.
        composeView.setContent(
            ComposableLambdaImpl(
                297950904,
                true,
                ComposeViewManagerContentLambda(composeContentProvider),
            ),
        )
    }
}
