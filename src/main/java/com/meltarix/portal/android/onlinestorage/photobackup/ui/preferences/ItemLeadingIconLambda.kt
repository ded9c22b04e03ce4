/*
 * Holds one preferences item and passes it to ItemLeadingIcon whenever invoked as a composable.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.runtime.Composable

internal class ItemLeadingIconLambda(private val item: PhotoBackupPreferences.PreferencesItem) {
    @Composable
    operator fun invoke() {
        ItemLeadingIcon(item)
    }
}
