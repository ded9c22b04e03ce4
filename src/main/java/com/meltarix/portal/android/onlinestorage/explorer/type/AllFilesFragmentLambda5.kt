package com.meltarix.portal.android.onlinestorage.explorer.type

import android.net.Uri

class AllFilesFragmentLambda5(val f0: AllFilesFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // p1 must be a non-null Uri. It is uploaded as a one-element list.
        p1.let { selectedFileUri ->
            selectedFileUri as Uri
        }.also { selectedFileUri ->
            (f0).viewModel.also { model ->
                model.uploadSelectedFiles(listOf(selectedFileUri))
            }
        }
    }
}
