/*
 * Fills a ComposeView with the provider's composable inside LooksTheme, so every caller gets the
 * same theming without repeating setup.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * Wraps the invocation of setContent on the ComposeView and applies the LooksTheme
 */
object ComposeViewManager {
    @JvmStatic
    fun setComposableContent(composeView: ComposeView, composeContentProvider: ComposeProvider) {
        // Disposes the composition when the view tree's lifecycle is destroyed, not on window
        // detach.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            LooksTheme {
                composeContentProvider.ProvideComposableContent()
            }
        }
    }
}
