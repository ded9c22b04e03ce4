/*
 * Writes an emitted string value to the debug log.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import timber.log.Timber

class EmittedValueLog {
    operator fun invoke(value: String) =
        Timber.d("Emitted value: $value")
}
