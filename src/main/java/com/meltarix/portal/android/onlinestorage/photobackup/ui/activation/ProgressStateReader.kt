/*
 * Reads the progress State as a Float each time it is called; for example, 3 becomes 3.0f.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.State

class ProgressStateReader(
    private val progress: State<Number>,
) : () -> Float {
    override fun invoke(): Float {
        return progress.value.toFloat()
    }
}
