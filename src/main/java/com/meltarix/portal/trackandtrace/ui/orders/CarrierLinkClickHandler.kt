package com.meltarix.portal.trackandtrace.ui.orders

import android.webkit.URLUtil
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import kotlinx.coroutines.launch

/**
 * Opens a shipment's tracking page in a custom tab and then records the click.
 */
class CarrierLinkClickHandler(private val fragment: ShoppingListFragment) : Function3<Int, OrderRepresentation, ShipmentRepresentation, Unit> {
    /**
     * A non-null custom URL wins even when invalid; the generic URL is not tried then, and nothing
     * opens.
     */
    override operator fun invoke(
        adapterPosition: Int,
        orderRepresentation: OrderRepresentation,
        shipmentRepresentation: ShipmentRepresentation
    ) {
        (shipmentRepresentation.trackingCustomUrl ?: shipmentRepresentation.trackingGenericUrl)
            ?.takeIf { URLUtil.isValidUrl(it) }
            ?.let {
                // requireActivity throws if the fragment is no longer attached.
                fragment.customTabsLauncher.launch(fragment.requireActivity(), it)
                // Recording runs in the view lifecycle scope, so it is cancelled if the view is
                // destroyed first.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.carrierLinkClicked(
                        adapterPosition,
                        orderRepresentation,
                        shipmentRepresentation,
                    )
                }
            }
    }
}
