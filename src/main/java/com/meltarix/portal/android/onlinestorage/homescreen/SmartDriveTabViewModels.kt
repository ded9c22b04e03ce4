/*
 * Makes a SmartDriveTabDependencyHolder available to composables through a composition local that
 * ProvideDependencyHolder sets.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * The default throws, so reading it outside ProvideDependencyHolder fails at runtime.
 */
val LocalSmartDriveTabDependencyHolder = compositionLocalOf<SmartDriveTabDependencyHolder> {
    error("No SmartDriveTabDependencyHolder provided")
}

@Composable
fun ProvideDependencyHolder(
    holder: SmartDriveTabDependencyHolder,
    content: @Composable () -> Unit
) {
    // Passing a different holder recomposes only the readers of the local.
    CompositionLocalProvider(
        LocalSmartDriveTabDependencyHolder provides holder,
        content = content
    )
}
