/*
 * Lists the states a header can show: nothing, loading, a shipment count with a string resource,
 * or a clickable link given as a string resource or as text with an optional icon.
 */
package com.meltarix.portal.smartinbox.ui

import android.view.View
import androidx.annotation.StringRes

sealed class HeaderState {

    object Empty : HeaderState()
    object Loading : HeaderState()
    data class MultiShipment(val numberOfShipments: Int, @StringRes val linkTextRes: Int) : HeaderState()

    data class LinkText(
        val onViewClickListener: View.OnClickListener,
        val linkText: String,
        val iconUrl: String?,
        val suppressTinting: Boolean
    ) : HeaderState()
    data class Link(val onViewClickListener: View.OnClickListener, @StringRes val linkTextRes: Int) : HeaderState()
}
