/*
 * Passes a resource name dialog result from the fragment straight to its view model.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult

fun ExplorerFragment.handleResourceNameDialogResult(result: ResourceNameDialogResult) {
    viewModel.resourceNameDialogResult(result)
}
