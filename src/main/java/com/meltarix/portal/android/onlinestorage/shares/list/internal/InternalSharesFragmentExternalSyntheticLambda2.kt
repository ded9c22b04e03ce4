/*
 * Forwards each error this observer receives to the fragment's exception helper, along with the
 * activity, root view, child fragment manager and snackbar sender. This only happens while the
 * fragment is shown to the user.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import androidx.lifecycle.Observer

class InternalSharesFragmentExternalSyntheticLambda2(val fragment: InternalSharesFragment) : Observer<Throwable> {

    override fun onChanged(value: Throwable) {
        // Errors that arrive while the fragment is not shown are dropped here, not queued.
        if (fragment.isShownToUser) {
            val exceptionHelper = fragment.exceptionHelper
            val activity = fragment.requireActivity()
            val fragmentRoot = fragment.fragmentRoot
            exceptionHelper.handleException(
                activity,
                fragmentRoot,
                value,
                fragment.childFragmentManager,
                snackbarCallback = fragment::sendSnackbarEvent
            )
        }
    }
}
