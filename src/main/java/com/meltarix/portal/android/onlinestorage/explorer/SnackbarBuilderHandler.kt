/*
 * Builds a snackbar model and shows it on the fragment, resolving its text and action label
 * against the fragment's resources.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel

internal class SnackbarBuilderHandler(private val fragment: ExplorerFragment) : (SnackbarModel.Builder) -> Unit {
    override fun invoke(it: SnackbarModel.Builder) {
        val snackbarModel = it.build()
        fragment.showSnackbar(
            snackbarMessage = snackbarModel.getText(fragment.resources),
            snackbarActionLabel = snackbarModel.getActionLabel(fragment.resources),
        )
    }
}
