/*
 * Builds one shipment card inside a track-and-trace list and lets the user fold its tracking
 * history open or closed. The constructor inflates a small or a single layout, then fills in the
 * status, the estimated delivery date, the carrier logo and the link from the shipment data.
 * Tapping the info icon goes through onInfoClicked to showHistoryView or hideHistoryView, and both
 * of these animate height with expandOrCollapse. The open card's index is shared through the
 * callback's extendedShipmentViewPosition, and opening one card closes the other ShipmentViews in
 * the same container.
 */
package com.meltarix.portal.trackandtrace.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.ProductSalesInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mail.R
import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import com.meltarix.portal.trackandtrace.TrackingStepRepresentation
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragmentViewModel
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorView
import com.meltarix.portal.tracking.MailTrackerSections
import timber.log.Timber
import java.util.Date
import java.util.Locale
import kotlin.math.max

/**
 * The callback supplies the view model, the tracker, the shipment container and the open-position
 * field, all of which this view reads and writes.
 */
class ShipmentView(
    context: Context,
    val callback: TnTSmartViewFragment,
    val shipmentViewData: ShipmentViewData
) : FrameLayout(context) {

    /**
     * Each lazy lookup first runs after the inflate in init, so the child views exist by then;
     * reading one before the inflate would cache null.
     */
    private val statusIndicatorView: BaseStatusIndicatorView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.status_view) }
    private val historyView: HistoryView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.history_view) }
    private val statusTextView: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.status_view_status) }
    private val estimatedDeliveryDateTextView: IconAppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.estimated_delivery_date_text_view) }
    private val infoImageView: ImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.info_image_view) }
    private val descriptionTextView: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.shipment_description) }
    private val separator: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.separator) }
    private val carrierLogoImageView: ImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.carrier_logo) }
    private val carrierLinkTextView: MaterialButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.carrier_link) }

    var bottomSeparatorView: View? = null

    /**
     * Largest history height measured so far, kept so a collapse still starts from the full height
     * after the view has shrunk.
     */
    private var expandedHeight = 0

    init {
        if (shipmentViewData.isSmallView)
            View.inflate(context, R.layout.track_and_trace_mail_detail_multi_view, this)
        else
            View.inflate(context, R.layout.track_and_trace_mail_detail_single_view, this)
        bottomSeparatorView = findViewById(R.id.separator_bottom)

        carrierLinkTextView.setOnClickListener {
            shipmentViewData.shipment?.let { shipment ->
                callback.onCarrierLinkClicked(shipment.trackingCustomUrl ?: shipment.trackingGenericUrl, shipment.carrier)
            }
        }

        infoImageView.setOnClickListener {
            onInfoClicked()
        }

        // Enlarge the touch area of the info icon by half its size on every side.
        post {
            // Posted so the hit rect is read after layout; before that the icon's width and height
            // are zero.
            val extendedTouchArea = Rect()

            with(infoImageView) {
                getHitRect(extendedTouchArea)
                // For a 24×24 px icon the increases are 12 px each, so the touch area becomes
                // 48×48 px centred on the icon.
                val heightIncrease = height / 2
                val widthIncrease = width / 2
                extendedTouchArea.top -= heightIncrease
                extendedTouchArea.bottom += heightIncrease
                extendedTouchArea.left -= widthIncrease
                extendedTouchArea.right += widthIncrease
                // A view holds only one TouchDelegate, so this one replaces any that was set on
                // the card before.
                this@ShipmentView.touchDelegate = TouchDelegate(extendedTouchArea, this)
            }
        }

        shipmentViewData.shipment?.let { shipment ->
            val orderNumber = shipment.shipmentDescription
            val url = shipment.trackingGenericUrl
            val customUrl = shipment.trackingCustomUrl
            val detailedState = shipment.trackingStateDetailed
            val mainState = shipment.trackingState
            val history = shipment.trackingHistory
            val carrier = shipment.carrier
            val status = shipment.carrierSupported

            // A null carrier does not match "UNKNOWN", so it counts as known whenever
            // carrierSupported is true; "unknown" in any letter case with a supported flag still
            // counts as unknown.
            val isShipmentKnown = !"UNKNOWN".equals(carrier, ignoreCase = true) && status
            val isValidLink = URLUtil.isValidUrl(url) || URLUtil.isValidUrl(customUrl)
            // The two flags never both hold: a known carrier with a valid URL gets the logo, an
            // unknown one gets only the link, and no valid URL gets neither.
            val showLogo = isValidLink && isShipmentKnown
            val showLink = isValidLink && !isShipmentKnown

            // The most recent step; steps without a timestamp count as the oldest.
            val currentStep = history?.maxByOrNull { step ->
                step.carrierTimestamp ?: Date(0L)
            }
            // With a current step, the status comes from that step and the history is filled in;
            // without one, it falls back to the shipment-level states.
            currentStep?.let { carrierTrackingStep ->
                setCurrentCarrierMessage(carrierTrackingStep)
                statusIndicatorView.setDeliveryStatus(carrierTrackingStep.trackingState, carrierTrackingStep.trackingStateDetailed)
                setupHistoryView(history)
            } ?: run {
                statusIndicatorView.setDeliveryStatus(mainState, detailedState)
            }

            // Hidden first, so it stays hidden when there is no current step.
            estimatedDeliveryDateTextView.visibility = GONE
            currentStep?.let { carrierTrackingStep ->
                val expectedDeliveryDate = carrierTrackingStep.estimatedDeliveryDate
                // Example: date "12.05." with both times set gives the full string, with one time
                // empty gives the date-only string, and with an unknown carrier the line stays
                // hidden.
                val isExpectedDateValid = !TextUtils.isEmpty(expectedDeliveryDate) && isShipmentKnown
                if (isExpectedDateValid) {
                    val timeFrom = carrierTrackingStep.estimatedDeliveryTimeFrom
                    val timeTo = carrierTrackingStep.estimatedDeliveryTimeTo

                    val expectedDeliveryText =  if (!StringUtils.isEmpty(timeFrom) && !StringUtils.isEmpty(timeTo))
                        getContext().getString(R.string.track_and_trace_estimated_delivery_time_full, expectedDeliveryDate, timeFrom, timeTo)
                    else
                        getContext().getString(R.string.track_and_trace_estimated_delivery_time, expectedDeliveryDate)

                    estimatedDeliveryDateTextView.setTextWithFirstWordBold(expectedDeliveryText)
                }
                estimatedDeliveryDateTextView.visibility = if (isExpectedDateValid) VISIBLE else GONE
            }

            if (showLogo)
                setUpCarrierLogo(shipment)
            else
                carrierLogoImageView.visibility = GONE

            if (showLogo || showLink) {
                // The custom URL wins when it is non-null, which matches the order the click
                // listener uses.
                val linkUrl = customUrl ?: url
                carrierLinkTextView.tag = linkUrl
                carrierLinkTextView.visibility = VISIBLE

                // Only the PROGRESS detail under SHIPPING or DELIVERY switches to the alternative
                // title; every other combination gets the default one.
                if (detailedState == "PROGRESS" && ("SHIPPING" == mainState || "DELIVERY" == mainState))
                    carrierLinkTextView.setText(R.string.track_and_carrier_link_not_at_home_title)
                else
                    carrierLinkTextView.setText(R.string.track_and_carrier_link_title)
            } else
                carrierLinkTextView.visibility = GONE

            statusIndicatorView.visibility = if (isShipmentKnown) VISIBLE else GONE
            infoImageView.visibility = if (isShipmentKnown) VISIBLE else GONE

            (separator.layoutParams as ConstraintLayout.LayoutParams).apply {
                // goneTopMargin takes effect only while the view that the separator's top is
                // constrained to is GONE.
                goneTopMargin = resources.getDimension(R.dimen.track_and_trace_multi_view_separator_gone_margin_top).toInt()
            }

            // The last card drops its bottom separator, and the field is nulled so that
            // setVisibilityForHistoryView no longer touches it.
            if (shipmentViewData.isLastItem) {
                bottomSeparatorView?.let {
                    removeViewInLayout(it)
                }
                bottomSeparatorView = null
            }

            // Single views skip the description; only the small layout shows the order
            // description.
            if (!shipmentViewData.isSmallView)
                return@let

            descriptionTextView.text = orderNumber
        } ?: run {
            Timber.d("For the unsupported carriers nothing shall be displayed")
        }
    }

    private fun setCurrentCarrierMessage(representation: TrackingStepRepresentation) {
        with(representation.carrierMessage) {
            // A null or empty message leaves the status text as the layout defines it.
            if (TextUtils.isEmpty(this)) return@with
            statusTextView.visibility = VISIBLE
            statusTextView.text = this
        }
    }

    /**
     * With a null carrier nothing is loaded and the logo's visibility is left unchanged.
     */
    private fun setUpCarrierLogo(representation: ShipmentRepresentation) = with(representation) {
        val c = carrier ?: return@with
        // The carrier name is uppercased with Locale.US so that the URL does not depend on the
        // device language, e.g. "abc" becomes "ABC".
        Glide.with(carrierLogoImageView)
                .load(context.getString(R.string.track_and_trace_logo_url, c.uppercase(Locale.US)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                    ): Boolean {
                        carrierLogoImageView.visibility = GONE
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {
                        carrierLogoImageView.visibility = VISIBLE

                        // The expose event is sent only when add reports that the collection
                        // changed, so a repeat entry triggers no send.
                        callback.viewModel.run {
                            if (tracking2EventsData.add(
                                            TnTSmartViewFragmentViewModel.Tracking2Data(
                                                    Tracking2Event.Mail.MailDetail.CarrierLogoExpose,
                                                    listOf(ProductSalesInfo(partnerName = representation.carrier)),
                                            )
                                    )
                            )
                                callback.viewModel.sendTracking2Events(callback.isMailVisible)
                        }

                        // Returning false lets Glide set the drawable into the image view itself.
                        return false
                    }
                })
                .into(carrierLogoImageView)
    }

    private fun setupHistoryView(history: List<TrackingStepRepresentation>?) {
        // A null or empty history leaves the history view unfilled.
        if (history.isNullOrEmpty()) {
            infoImageView.visibility = GONE
            return
        }
        historyView.setHistorySteps(history)
    }

    fun expandOrCollapse(v: HistoryView, expand: Boolean, callback: () -> Unit) {
        // Example: if it measures 300 px on the first expand, 300 is kept, and a later collapse
        // animates 300→0 even if measuredHeight has dropped.
        expandedHeight = max(v.measuredHeight, expandedHeight)
        val viewValueAnimator = ValueAnimator.ofInt(
                if (expand) 0 else expandedHeight, if (expand) expandedHeight else 0
        )
        viewValueAnimator.apply {
            duration = 250
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                // Reassigning layoutParams makes the view request a layout, so each animated
                // height is applied.
                v.layoutParams.height = value
                v.layoutParams = v.layoutParams
            }
            // The callback runs only when the animation ends, so hide work can wait until the
            // collapse is finished.
            doOnEnd {
                callback()
            }
        }
        viewValueAnimator.start()
    }

    private fun setVisibilityForHistoryView(visibility: Int) {
        historyView.setVisibility(visibility)
        // A local copy lets the mutable property be smart-cast to non-null.
        val bottomSeparatorView = bottomSeparatorView
        if (bottomSeparatorView != null) {
            bottomSeparatorView.visibility = visibility
        }
    }

    fun onInfoClicked() {
        callback.viewModel.run {
            // The toggle works only when a synchronise job exists and is no longer active; a null
            // job or a running one ignores the tap.
            if (synchroniseDataJob?.isActive != false) return
        }

        // The current visibility decides the direction, so repeated taps alternate between open
        // and closed.
        if (historyView.visibility == VISIBLE) {
            hideHistoryView()
        } else {
            showHistoryView()
        }
    }

    fun showHistoryView() {
        // The upper separator is toggled only in the single layout; in the small layout it keeps
        // its state.
        if (!shipmentViewData.isSmallView)
            separator.visibility = VISIBLE

        setVisibilityForHistoryView(VISIBLE)
        // The history view is made visible before the animation, so it grows from 0 to the
        // remembered height.
        expandOrCollapse(historyView, true) { }

        callback.run {
            // Each opening submits one tap interaction for the info icon under the expand-info
            // section.
            tracker.submitPixel(
                    accountId,
                    MailTrackerSections.TNT_EVENT_SMART_SERVICE_EXPAND_INFO,
                    null,
                    ArrayList(setOf(UserInteractionInfo(
                            "smartservice.orders.shipping-details.i-icon",
                            null, null, null, null,
                            "tap",
                            null, null, null, null, null,
                    )))
            )
        }

        // Close other open shipment views (only one should be open at a time).
        callback.run {
            (0 until shipmentContainer.childCount).forEach { index ->
                when (val view = shipmentContainer.getChildAt(index)) {
                    // Children that are not ShipmentViews are skipped, and so is this view, so
                    // only the other cards are collapsed.
                    !is ShipmentView -> return@forEach
                    this@ShipmentView -> return@forEach
                    else -> view.hideHistoryView()
                }
            }
        }

        // Records this card's index as the one that is open, for the fragment to read back.
        callback.extendedShipmentViewPosition = callback.getIndexInContainerOf(this)
    }

    fun hideHistoryView() {
        // Visibility is set to GONE only after the collapse animation ends, so the shrinking stays
        // visible; INVISIBLE keeps the separator's space.
        expandOrCollapse(historyView, false) {
            if (!shipmentViewData.isSmallView)
                separator.visibility = INVISIBLE
            setVisibilityForHistoryView(GONE)
        }
        callback.run {
            // Clears the position only if this card is the one recorded, so closing the others
            // from showHistoryView leaves the new index in place.
            if (extendedShipmentViewPosition == getIndexInContainerOf(this@ShipmentView))
                extendedShipmentViewPosition = -1
        }
    }
}
