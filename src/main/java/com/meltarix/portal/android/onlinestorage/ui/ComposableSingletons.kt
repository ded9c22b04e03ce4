package com.meltarix.portal.android.onlinestorage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Label of the list preference dialog's cancel button
internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text("CANCEL")
}
