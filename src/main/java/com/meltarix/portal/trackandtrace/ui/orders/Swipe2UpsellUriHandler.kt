/*
 * Uri callback that launches dispatch of the URI string in the fragment's lifecycle scope,
 * returning without waiting for it.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class Swipe2UpsellUriHandler(private val fragment: ShoppingListFragment) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        fragment.lifecycleScope.launch {
            fragment.dispatchAnaUri(uri.toString())
        }
    }
}
