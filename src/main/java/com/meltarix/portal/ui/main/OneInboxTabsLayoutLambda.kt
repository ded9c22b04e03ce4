package com.meltarix.portal.ui.main

import androidx.compose.runtime.Composable

@Composable
private fun OneInboxTabsLayoutLambda() {
    // Builds the tabs from getFolders() with a callback that does nothing.
    OneInboxTabsLayout(
        OneInboxEnabled(getFolders(), 1L),
        { }
    )
}
