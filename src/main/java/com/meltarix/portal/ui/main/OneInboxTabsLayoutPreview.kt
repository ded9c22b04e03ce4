package com.meltarix.portal.ui.main

import androidx.compose.runtime.Composable

@Composable
private fun OneInboxTabsLayoutPreview() {
    // Builds the tabs from folders with a callback that does nothing.
    OneInboxTabsLayout(
        OneInboxEnabled(1L, folders),
        onTabClick = { }
    )
}
