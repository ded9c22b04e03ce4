package com.meltarix.portal.mail.maillist.view

import androidx.compose.runtime.Composer

/**
 * ComposeViewManager calls this inside LooksTheme with changed = 0.
 */
interface ComposeProvider {
    fun ProvideComposableContent(changed: Int, composer: Composer)
}
