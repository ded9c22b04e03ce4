/*
 * Single callback class that switches on classId. Case 0 takes a Boolean, sets the explorer's
 * refresh indicator from it and re-registers back handling. Any other id converts a DpSize into
 * the magnifier node's pixel size using the current density.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.os.Build
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

class ExplorerFragmentLambda7(
    @JvmField val classId: Byte,
    @JvmField val arg: Any,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                val fragment = this.arg as ExplorerFragment
                val refreshing = value as Boolean
                fragment.swipeRefreshView?.isRefreshing = refreshing

                // On API 33 and above this callback is always removed first. At the root it stays
                // off, and elsewhere it is registered again on top of the dispatcher.
                val observeBackPressed = fragment.onBackPressedCallback
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (fragment.viewModel.isRoot()) {
                        observeBackPressed.remove()
                    } else {
                        observeBackPressed.remove()
                        fragment.requireActivity().onBackPressedDispatcher.addCallback(
                            fragment.viewLifecycleOwner,
                            observeBackPressed
                        )
                    }
                }
                // Added last on every call, so the dispatcher, which runs the most recently added
                // enabled callback first, lets the selection handler see back presses before
                // onBackPressedCallback.
                fragment.requireActivity().onBackPressedDispatcher.addCallback(
                    fragment.viewLifecycleOwner,
                    fragment.selectionBackPressedHandler
                )
            }

            else -> {
                val size = value as DpSize
                val receiver = this.arg as TextFieldMagnifierNodeImpl28
                // Converts the magnifier size from dp to pixels
                val density = receiver.currentValueOf(LocalDensity)
                receiver.magnifierSize = IntSize(density.roundToPx(size.width), density.roundToPx(size.height))
            }
        }
        return Unit
    }
}
