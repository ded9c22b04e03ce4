/*
 * Builds and shows styled snackbars from a SnackbarModel, keeping the last one so that showing a
 * new snackbar dismisses the previous one first.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import android.content.Context
import android.view.View

import com.google.android.material.snackbar.Snackbar

/**
 * A helper class to display [Snackbar] which holds reference to only one instance.
 */
class CloudSnackbar(
    private val context: Context
) {

    private var snackbar: Snackbar? = null

    fun show(model: SnackbarModel) {
        // Throws IllegalStateException when the model carries no view to anchor on.
        val anchorView = checkNotNull(model.view)
        val resources = context.resources
        val text = model.getText(resources)
        // A null or false persistent flag gives a long duration.
        val duration = if (model.persistent == true) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG

        val newSnackbar = ColoredSnackbar.make(anchorView, text, duration)

        val snackbarContext = newSnackbar.context
        snackbar?.dismiss()
        snackbar = newSnackbar

        val onClickListener = model.getActionOnClickListener(snackbarContext)
        // With neither a listener nor an intent in the model, the snackbar gets no action button.
        if (onClickListener != null) {
            val actionLabel = model.getActionLabel(snackbarContext.resources)
            newSnackbar.setAction(actionLabel, onClickListener)
        }

        newSnackbar.show()
    }

    fun show(anchorView: View, stringRes: Int) {
        val model = SnackbarModel.Builder().view(anchorView).text(stringRes).build()

        show(model)
    }
}
