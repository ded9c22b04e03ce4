/*
 * Builds one shipment row of an order in a single pass inside the constructor. It inflates the
 * layout, and when a shipment is given, fills in the description, carrier link, carrier logo and
 * status icon from the shipment's fields. Three derived flags drive visibility: whether the
 * carrier is known and supported, whether either tracking URL is valid, and both together for the
 * logo. Taps on the carrier area and a successful logo load are reported through the two
 * callbacks, each receiving the shipment. With a null shipment only the bare inflated layout
 * remains.
 */
package com.meltarix.portal.trackandtrace.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.R as MailListR
import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import java.util.Locale

class ShoppingRowShipmentView(
    context: Context,
    val shipmentRepresentation: ShipmentRepresentation?,
    isLastItem: Boolean,
    val shipmentViewEventHandler: (shipmentRepresentation: ShipmentRepresentation) -> Unit,
    val onCarrierLogoDisplayed: (shipmentRepresentation: ShipmentRepresentation) -> Unit
) : ConstraintLayout(context) {

    private val tackingStatusIcon: ImageView by lazyBindView(R.id.tracking_status_icon)
    private val shipmentDescription: MaterialTextView by lazyBindView(R.id.shipment_description)
    private val carrierLogoView: ImageView by lazyBindView(R.id.carrier_logo)
    private val carrierLink: MaterialTextView by lazyBindView(R.id.carrier_link)
    private val carrierLayout: LinearLayout by lazyBindView(R.id.carrier_layout)
    private val bubbleBase: ConstraintLayout by lazyBindView(R.id.bubble_base)

    /**
     * Computed on first use without locking; it is read only from the constructor.
     */
    private val orderWithShipmentsBottomPadding: Int by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.order_with_shipments_bottom_padding).toInt()
    }

    /**
     * Used only when no carrier link exists, as the bubble's bottom padding.
     */
    private val defaultPadding: Int by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(MailListR.dimen.mail_list_item_default_margin).toInt()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.shopping_shipment_item, this, true)
        // Passing null still marks the row clickable, so touches on it are consumed without
        // triggering any action.
        setOnClickListener(null)

        if (shipmentRepresentation != null) {
            val shipmentTrackingUrl = shipmentRepresentation.trackingCustomUrl
            val trackingGenericUrl = shipmentRepresentation.trackingGenericUrl
            val carrier = shipmentRepresentation.carrier
            val trackingStateDetailed = shipmentRepresentation.trackingStateDetailed
            val trackingState = shipmentRepresentation.trackingState

            // The comparison ignores case, so "unknown" or "Unknown" also hide the status icon and
            // logo.
            val isShowStatusIcon = !"UNKNOWN".equals(carrier, true) && shipmentRepresentation.carrierSupported

            // URLUtil.isValidUrl returns false for null or empty strings, so a missing URL simply
            // does not count.
            var isCarrierLinkAvailable = URLUtil.isValidUrl(trackingGenericUrl) || URLUtil.isValidUrl(shipmentTrackingUrl)
            val showCarrierLogo = isCarrierLinkAvailable && isShowStatusIcon

            shipmentDescription.text = shipmentRepresentation.shipmentDescription ?: ""
            // Empty or whitespace-only descriptions hide the text view entirely.
            shipmentDescription.isVisible = shipmentDescription.text.isNotBlank()

            if (isCarrierLinkAvailable) {
                // The custom URL is preferred whenever it is non-null; the generic one is used
                // only when the custom one is null.
                val trackingUrl = shipmentTrackingUrl ?: trackingGenericUrl
                // The chosen URL travels on the view's tag; the click handler below passes the
                // whole shipment instead.
                carrierLink.tag = trackingUrl
                carrierLink.isVisible = true
                // An in-progress shipment that is shipping or out for delivery gets the "not at
                // home" title. For example, DELIVERY with PROGRESS uses it, while DELIVERED with
                // PROGRESS does not.
                if ((trackingState == "SHIPPING" || trackingState == "DELIVERY") &&
                    trackingStateDetailed == "PROGRESS"
                ) {
                    carrierLink.setText(R.string.track_and_carrier_link_not_at_home_title)
                } else {
                    carrierLink.setText(R.string.track_and_carrier_link_title)
                }
                carrierLayout.setOnClickListener {
                    shipmentRepresentation?.let { shipmentViewEventHandler(it) }
                }
            } else {
                carrierLayout.isVisible = false
                // Without the link row, the bubble's bottom padding is set to the default item
                // margin.
                bubbleBase.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bubbleBase.updatePadding(bottom = defaultPadding)
                }
            }

            if (showCarrierLogo) {
                setUpCarrierLogo(carrier)
            } else {
                carrierLogoView.visibility = View.GONE
            }

            if (isShowStatusIcon) {
                // Detailed PROBLEM or INFO states take precedence over the stage. For example,
                // SHIPPING with detailed PROBLEM shows the problem icon. The value -1 marks a
                // state with no matching icon.
                val trackingIconId = when {
                    trackingStateDetailed == "PROBLEM" ->
                        R.drawable.ic_shipment_delivery_problem
                    trackingStateDetailed == "INFO" -> R.drawable.ic_shipment_delivery_warning
                    trackingState == "INITIAL" -> R.drawable.ic_tracking_stage_initial
                    trackingState == "SHIPPING" -> R.drawable.ic_tracking_stage_shipping
                    trackingState == "DELIVERY" -> R.drawable.ic_tracking_stage_in_delivery
                    trackingState == "DELIVERED" -> R.drawable.ic_tracking_stage_delivered
                    else -> -1
                }

                when (trackingIconId != -1) {
                    true -> tackingStatusIcon.setBackgroundResource(trackingIconId)
                    else -> tackingStatusIcon.isInvisible = true
                }
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                tackingStatusIcon.isInvisible = true
            }

            // Every row except the last gets extra bottom padding, giving spacing between
            // consecutive shipment rows.
            if (!isLastItem) {
                setPadding(0, 0, 0, orderWithShipmentsBottomPadding)
            }
        }
    }

    /**
     * Loads the logo from a URL built from the carrier name. A null carrier starts no load and
     * leaves the logo view untouched.
     */
    private fun setUpCarrierLogo(carrier: String?) {
        carrier?.run {
            Glide.with(context)
                .load(context.getString(R.string.track_and_trace_logo_url, lowercase(Locale.ROOT)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Hides the logo so a failed load leaves no empty slot. Returning false
                        // lets Glide continue its normal failure handling on the target.
                        carrierLogoView.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        carrierLogoView.visibility = View.VISIBLE
                        // Only called once the logo has been loaded and displayed
                        shipmentRepresentation?.run { onCarrierLogoDisplayed(this) }
                        // Returning false lets Glide put the drawable into carrierLogoView itself.
                        return false
                    }
                })
                .into(carrierLogoView)
        }
    }
}
