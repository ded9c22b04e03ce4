package com.meltarix.portal.mail.maillist.view

import androidx.compose.runtime.Composable

/**
 * ComposeViewManager calls this inside LooksTheme.
 */
interface ComposeProvider {
    @Composable
    fun ProvideComposableContent()
}
