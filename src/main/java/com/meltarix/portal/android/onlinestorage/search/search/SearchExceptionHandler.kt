/*
 * Hands a search error to the fragment's exception helper, along with the activity, root view and
 * child fragment manager it reports through.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper

class SearchExceptionHandler(private val fragment: SearchFragment) : Function1<Throwable, Unit> {

    override fun invoke(errorMessage: Throwable) {
        fragment.exceptionHelper.handleException(
            fragment.activity!!,
            fragment.fragmentRoot,
            errorMessage,
            fragment.childFragmentManager
        )
    }
}
