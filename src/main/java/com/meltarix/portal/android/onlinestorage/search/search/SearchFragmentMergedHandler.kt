/*
 * Dispatches every call on the fixed classId. Id 0 turns a resource name error into a snackbar on
 * the search fragment, and any other id asks a lazy grid span provider for an item's line index.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.R
import timber.log.Timber

// Serves two callbacks picked by classId: resource name errors (0) and grid line lookups (any other).
class SearchFragmentMergedHandler(classId: Byte, private val target: Any) : Function1<Any?, Any?> {
    private val classId: Byte = classId

    override fun invoke(value: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val fragment = target as SearchFragment
                // The cast admits null, which reaches the else branch and is only logged; a
                // non-null value of another type throws.
                val error: ResourceNameError? = value as ResourceNameError?
                when (error) {
                    ResourceNameError.EMPTY ->
                        fragment.cloudSnackbar.show(fragment.fragmentRoot, R.string.cloud_error_empty_name_not_allowed)
                    ResourceNameError.INVALID ->
                        fragment.cloudSnackbar.show(fragment.fragmentRoot, R.string.cloud_name_not_valid)
                    ResourceNameError.TOO_LONG ->
                        fragment.cloudSnackbar.show(fragment.fragmentRoot, R.string.cloud_name_too_long)
                    else -> Timber.e("Unknown error type: %s", error)
                }
                // Returns Unit so this branch still fits the Any? result type.
                return Unit
            }
            else -> {
                // Here value must be a boxed Int and target a LazyGridSpanLayoutProvider, or the
                // casts throw.
                val lineIndex = value as Int
                return (target as LazyGridSpanLayoutProvider).getLineIndexOfItem(lineIndex)
            }
        }
    }
}
