/*
 * Runs one of two callbacks chosen by classId: 0 treats f0 as an AllFilesFragment and shows the
 * SnackbarModel it receives, while any other value treats f0 as an ExternalShareFragment and uses
 * a Boolean argument to switch the all-shares button and a content touch listener.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragmentLambda19
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import kotlinx.coroutines.launch

class AllFilesFragmentLambda4(val f0: Fragment, val classId: Byte ) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            0.toByte() -> {
                (f0 as AllFilesFragment).apply {
                    val model = p1 as SnackbarModel
                    // The snackbar call runs in a coroutine launched in lifecycleScope, so it is
                    // tied to the fragment's lifecycle rather than blocking the caller.
                    lifecycleScope.launch {
                        showSnackbar(model)
                    }
                }
            }
            else -> {
                (f0 as ExternalShareFragment).run {
                    buttonShareGotoAllShares.visibility = if (p1 as Boolean) View.VISIBLE else View.GONE
                    if (p1) {
                        containerShareContent.setOnTouchListener(ExternalShareFragmentLambda19(this))
                    } else {
                        containerShareContent.setOnTouchListener(null)
                    }
                }
            }
        }
    }
}
