/*
 * A selection observer that asks the fragment to recompute its selection state in two cases: when
 * the tracked selection changes and when it is restored.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import androidx.recyclerview.selection.SelectionTracker

internal class SelectionChangedListener(
    private val fragment: InternalSharesFragment
) : SelectionTracker.SelectionObserver<Any>() {

    override fun onSelectionChanged() {
        fragment.updateSelectionState()
    }

    override fun onSelectionRestored() {
        fragment.updateSelectionState()
    }
}
