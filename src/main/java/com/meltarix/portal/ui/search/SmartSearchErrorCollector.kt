/*
 * Shows each smart search error as a long snackbar on the activity's snackbar view. Each of the
 * four error kinds maps to its own string resource, and ColoredSnackbar styles the snackbar before
 * it is shown.
 */
package com.meltarix.portal.ui.search

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.R
import com.meltarix.portal.search.domain.model.SmartSearchError
import kotlinx.coroutines.flow.FlowCollector

class SmartSearchErrorCollector(
    private val activity: SearchMailActivity
) : FlowCollector<SmartSearchError> {
    override suspend fun emit(value: SmartSearchError) {
        val message = when (value) {
            SmartSearchError.ToxicContent ->
                activity.getString(R.string.smart_search_toxic_content_error)
            SmartSearchError.Network ->
                activity.getString(R.string.search_network_error)
            // Only the too-long message takes a format argument.
            SmartSearchError.TooLong ->
                activity.getString(
                    R.string.smart_search_query_too_long_error,
                    120
                )
            SmartSearchError.Generic ->
                activity.getString(R.string.smart_search_generic_error)
        }

        val view = activity.getViewForSnackbar()
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        // Styling gets the same view the snackbar was made on and must run before show.
        ColoredSnackbar.initSnackBar(view, snackbar)

        snackbar.show()
    }
}
