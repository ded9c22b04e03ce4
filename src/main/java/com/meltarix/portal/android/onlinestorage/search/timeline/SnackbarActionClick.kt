/*
 * Gets a SnackbarModel's action listener using the fragment's context and clicks it with the
 * model's view; a null listener does nothing.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel

internal class SnackbarActionClick(
    private val model: SnackbarModel,
    private val fragment: TimelineFragment,
) : () -> Unit {
    override fun invoke() {
        val listener = model.getActionOnClickListener(fragment.requireContext())
        listener?.onClick(model.view)
    }
}
