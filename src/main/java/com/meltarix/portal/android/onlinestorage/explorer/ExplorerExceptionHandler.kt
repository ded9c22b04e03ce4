/*
 * Passes any throwable to the fragment's exception helper, together with the host activity, root
 * view, child fragment manager and the fragment's snackbar callback.
 */
package com.meltarix.portal.android.onlinestorage.explorer

internal class ExplorerExceptionHandler(private val fragment: ExplorerFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.exceptionHelper.handleException(
            activity = fragment.activity!!,
            view = fragment.fragmentRoot,
            throwable = throwable,
            fragmentManager = fragment.childFragmentManager,
            snackbarHostState = fragment::showSnackbar,
        )
    }
}
