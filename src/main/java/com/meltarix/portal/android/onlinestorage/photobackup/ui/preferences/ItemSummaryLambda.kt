/*
 * Holds a preferences item, passing it to ItemSummary whenever invoked as a composable.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.runtime.Composable

internal class ItemSummaryLambda(private val item: PhotoBackupPreferences.PreferencesItem) {
    @Composable
    operator fun invoke() {
        ItemSummary(item)
    }
}
