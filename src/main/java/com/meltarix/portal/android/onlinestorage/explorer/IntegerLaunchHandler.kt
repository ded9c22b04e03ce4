/*
 * Shows a string resource id as a snackbar, posted as a coroutine on the fragment's lifecycle
 * scope; a null id shows nothing.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class IntegerLaunchHandler(private val fragment: ExplorerFragment) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        fragment.lifecycleScope.launch {
            if (it != null) {
                fragment.showSnackbar(fragment.getString(it))
            }
        }
    }
}
