/*
 * A no-argument callback that returns a value chosen by classId: 0 shows the document-scan-failed
 * snackbar on the AllFilesFragment and returns Unit, and any other value returns whether the
 * TextFieldSelectionState's text toolbar is hidden.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.onlinestorage.module.R
import kotlinx.coroutines.launch

class AllFilesFragmentLambda8(val classId: Byte, val f0: Any ) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId) {
            0.toByte() -> {
                (f0 as AllFilesFragment).apply {
                    lifecycleScope.launch {
                        snackbarHostState.showSnackbar(resources.getString(R.string.cloud_error_document_scan_failed))
                    }
                }
                // Unit is returned explicitly because apply would otherwise yield the fragment.
                Unit
            }
            else -> {
                !(f0 as TextFieldSelectionState).textToolbarShown
            }
        }
    }
}
