/*
 * A smart inbox header that shows a label and one action button, with the button's look and
 * behaviour switched through setState. Init inflates the layout into this view and applies the
 * optional label text, label background and label text colour from XML attributes. The LinkText
 * state can show a right-hand icon loaded from a URL through PdfImageUtil's shared cache, and
 * concurrent requests for the same key queue behind the first download. The label background is
 * drawn either as a plain rounded shape or as a ripple over a rounded fill, and disableLabel greys
 * it out and hides the whole header.
 */
package com.meltarix.portal.smartinbox.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.android.material.R as MaterialR
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyResolveColorAttribute
import com.meltarix.portal.android.mail.mailutils.resolveColorAttribute
import com.meltarix.portal.looks.R as LooksR
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.utils.PdfImageUtil

import java.io.IOException
import java.lang.ref.WeakReference

import kotlin.math.roundToInt

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response

/**
 * Header view of the smart inbox with a label and an action button.
 */
class SmartInboxHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These bindings are read only after init has inflated the layout, and the first one touched
     * is labelTextView, from setLabelText inside init.
     */
    private val labelTextView by lazyBindView<MaterialTextView>(R.id.labelTextView)
    private val labelTextViewClickArea by lazyBindView<FrameLayout>(R.id.labelTextViewClickArea)
    private val actionButton by lazyBindView<MaterialButton>(R.id.smartInboxActionButton)
    private val circularProgressBar by lazyBindView<ProgressBar>(R.id.circularProgressBar)
    private val smartInboxHeaderPackageIcon by lazyBindView<ImageView>(R.id.smartInboxHeaderPackageIcon)

    /**
     * activeColor colours clickable button text, inactiveColor colours the Empty, Loading and
     * MultiShipment text, and disableLabel paints the label with inactiveLabelBackgroundColor.
     */
    private val activeColor by lazyResolveColorAttribute(context, MaterialR.attr.colorPrimaryVariant)
    private val inactiveColor by lazyResolveColorAttribute(context, LooksR.attr.colorOnAccentedBackground)
    private val inactiveLabelBackgroundColor by lazyResolveColorAttribute(context, LooksR.attr.colorControlDisabled)
    /**
     * Takes the default colour of the labelBackgroundColor attribute when it is given in XML, and
     * otherwise stays 0.
     */
    internal var activeLabelBackgroundColor: Int = 0
    /**
     * Each view gets its own instance, which also serves as the monitor for the icon lookup in
     * setLinkTextState.
     */
    private val pdfImageUtil: PdfImageUtil = PdfImageUtil(context)

    init {
        // attachToRoot is true, so the inflated children become children of this view, which the
        // id bindings above rely on.
        LayoutInflater.from(context).inflate(R.layout.view_smart_inbox_header, this, true)
        setBackgroundColor(resolveColorAttribute(context, LooksR.attr.colorAccentedBackground))
        // Every attribute is optional, and a missing one leaves the current default in place;
        // recycle must stay the last call because the TypedArray cannot be read after it.
        context.obtainStyledAttributes(attrs, R.styleable.SmartInboxHeaderView, 0, 0).apply {
            getString(R.styleable.SmartInboxHeaderView_labelText)?.let { labelText ->
                setLabelText(labelText)
            }
            getColorStateList(R.styleable.SmartInboxHeaderView_labelBackgroundColor)?.let { labelBackgroundColor ->
                activeLabelBackgroundColor = labelBackgroundColor.defaultColor
            }
            getColorStateList(R.styleable.SmartInboxHeaderView_labelTextColor)?.defaultColor?.let { labelTextColor ->
                labelTextView.setTextColor(labelTextColor)
            }
            recycle()
        }
    }

    /**
     * Sets the state of the view.
     */
    fun setState(state: HeaderState) {
        // Each branch sets visibility, clickability, text, text colour, listener, package icon and
        // spinner, so no setting from the previous state carries over.
        when (state) {
            HeaderState.Empty -> actionButton.apply {
                isVisible = false
                isClickable = false
                isFocusable = false
                text = ""
                setTextColor(inactiveColor)
                setOnClickListener(null)
                smartInboxHeaderPackageIcon.isVisible = false
                circularProgressBar.isVisible = false
            }
            // Same as Empty except that the circular progress bar is shown in place of the button.
            HeaderState.Loading -> actionButton.apply {
                isVisible = false
                isClickable = false
                isFocusable = false
                text = ""
                setTextColor(inactiveColor)
                setOnClickListener(null)
                smartInboxHeaderPackageIcon.isVisible = false
                circularProgressBar.isVisible = true
            }
            is HeaderState.Link -> setLinkState(state)
            is HeaderState.LinkText -> setLinkTextState(state)
            is HeaderState.MultiShipment -> setMultiShipmentState(state)
        }
    }

    /**
     * Takes its text from a string resource and is the only state that shows the package icon.
     */
    private fun setLinkState(headerState: HeaderState.Link) = actionButton.apply {
        isVisible = true
        isClickable = true
        isFocusable = true
        setText(headerState.linkTextRes)
        setTextColor(activeColor)
        setOnClickListener(headerState.onViewClickListener)
        smartInboxHeaderPackageIcon.isVisible = true
        circularProgressBar.isVisible = false
    }

    /**
     * The button becomes clickable with plain text, and an icon is then added asynchronously on
     * the right when iconUrl is not null.
     */
    private fun setLinkTextState(headerState: HeaderState.LinkText) = actionButton.apply {
        isVisible = true
        isClickable = true
        isFocusable = true
        text = headerState.linkText
        setTextColor(activeColor)
        setOnClickListener(headerState.onViewClickListener)
        // Lets a slow download finish without keeping the button alive; if the button has been
        // collected, onIconLoaded does nothing.
        val weakSetDrawableAction = WeakReference(actionButton)
        val iconUrl = headerState.iconUrl
        // Int.MIN_VALUE marks an icon that must not be tinted
        val drawableControl = if (headerState.suppressTinting) {
            Int.MIN_VALUE
        } else {
            // Reads the text colour set just above, so the icon tint follows activeColor and the
            // setTextColor call must stay before this line.
            actionButton.textColors.defaultColor
        }
        // May run on an OkHttp thread, so the drawable is posted to the button's own thread and
        // set as the end (right) compound drawable.
        val onIconLoaded: (Drawable) -> Unit = { drawable ->
            weakSetDrawableAction.get()?.also { view ->
                view.post {
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                    )
                }
            }
        }
        synchronized(pdfImageUtil) {
            if (iconUrl != null) {
                // The key pairs the tint with the URL, so the same URL with and without tinting is
                // cached separately: a suppressed tint gives the prefix "-2147483648_".
                val cacheKey = "${drawableControl}_$iconUrl"
                val cache = PdfImageUtil.cache
                if (cache.containsKey(cacheKey)) {
                    // On a cache hit no request is made, and the drawable is still applied through
                    // post.
                    onIconLoaded(cache[cacheKey]!!)
                } else if (PdfImageUtil.currentlyDownloadingCacheKeys.contains(cacheKey)) {
                    // The same icon is already being downloaded, wait for that download
                    val waitingCallbacks = PdfImageUtil.waitingForDownload.getOrDefault(cacheKey, ArrayList())
                    // getOrDefault returns a fresh list for the first waiter, so writing it back
                    // stores that list under the key.
                    waitingCallbacks.add(onIconLoaded)
                    PdfImageUtil.waitingForDownload[cacheKey] = waitingCallbacks
                } else {
                    // The key is marked before the request is enqueued, so later calls for it
                    // within the lock join the waiting list and do not start a second download.
                    PdfImageUtil.currentlyDownloadingCacheKeys.add(cacheKey)
                    val onDownloaded: (ByteArray) -> Unit = { pdfBytes ->
                        pdfImageUtil.renderAndCache(pdfBytes, drawableControl, cacheKey, onIconLoaded)
                    }
                    // Unmarks the key so a later call can retry; waiting callbacks are not invoked
                    // on this path.
                    val onDownloadFailed: () -> Unit = {
                        PdfImageUtil.currentlyDownloadingCacheKeys.remove(cacheKey)
                    }
                    // Returns null for a malformed or non-HTTP(S) URL, which goes straight to the
                    // failure path with no request.
                    val url = iconUrl.toHttpUrlOrNull()
                    if (url != null) {
                        val request = Request.Builder().url(url).build()
                        // The request runs asynchronously, and its callbacks fire on an OkHttp
                        // thread after the synchronized block has been left.
                        pdfImageUtil.okHttpClient.newCall(request).enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                onDownloadFailed()
                            }

                            override fun onResponse(call: Call, response: Response) {
                                val pdfBytes = response.body?.bytes()
                                // A non-2xx status or a missing body counts as a failure, just
                                // like a network error.
                                if (response.isSuccessful && pdfBytes != null) {
                                    onDownloaded(pdfBytes)
                                } else {
                                    onDownloadFailed()
                                }
                            }
                        })
                    } else {
                        onDownloadFailed()
                    }
                }
            }
        }
        // Runs right away, whether or not an icon arrives later.
        smartInboxHeaderPackageIcon.isVisible = false
        circularProgressBar.isVisible = false
    }

    /**
     * Shows information only: the button is visible but not clickable, and the count fills the
     * resource's format argument, so a "%d shipments" string with 3 reads "3 shipments".
     */
    private fun setMultiShipmentState(headerState: HeaderState.MultiShipment) = actionButton.apply {
        isVisible = true
        isClickable = false
        isFocusable = false
        text = context.getString(headerState.linkTextRes, headerState.numberOfShipments)
        setTextColor(inactiveColor)
        setOnClickListener(null)
        smartInboxHeaderPackageIcon.isVisible = false
        circularProgressBar.isVisible = false
    }

    /**
     * An owner gets a ripple whose colour is a brightened copy of backgroundColor, and anyone else
     * gets a flat rounded shape.
     */
    fun setLabelBackground(backgroundColor: Int, smartInboxOwner: Boolean) {
        // The label has rounded corners with a radius of 24 pixels.
        val sizeRadiusWithPixel = 24f
        if (smartInboxOwner) {
            val backgroundColorAlpha = Color.alpha(backgroundColor)
            // Each channel is scaled by 1.2, rounded and capped at 255, with alpha unchanged: red
            // 200 becomes 240, and red 230 gives 276, capped to 255.
            val backgroundColorRedWithSmartOwnerBrigthness = (Color.red(backgroundColor) * 1.2f).roundToInt().let { if (it <= 255) it else 255 }
            val backgroundColorGreenWithSmartOwnerBrigthness = (Color.green(backgroundColor) * 1.2f).roundToInt().let { if (it <= 255) it else 255 }
            val backgroundColorBlueWithSmartOwnerBrigthness = (Color.blue(backgroundColor) * 1.2f).roundToInt().let { if (it <= 255) it else 255 }
            val smartOwnerBacgroundColor = Color.argb(
                backgroundColorAlpha,
                backgroundColorRedWithSmartOwnerBrigthness,
                backgroundColorGreenWithSmartOwnerBrigthness,
                backgroundColorBlueWithSmartOwnerBrigthness
            )
            val roundedGradient = GradientDrawable().apply {
                // Only the first eight values are used, as x/y radius pairs for the four corners.
                cornerRadii = FloatArray(10) { sizeRadiusWithPixel }
                setColor(backgroundColor)
            }
            // The ripple colour is the brightened colour, and the same rounded gradient serves as
            // content and mask, so the original colour stays the fill and the ripple is clipped to
            // the rounded corners.
            labelTextView.background = RippleDrawable(
                ColorStateList.valueOf(smartOwnerBacgroundColor),
                roundedGradient,
                roundedGradient
            )
        } else {
            // Eight equal radii round all four corners, with no inner cutout, and the paint colour
            // fills the shape.
            labelTextView.background = ShapeDrawable(
                RoundRectShape(
                    arrayOf(
                        sizeRadiusWithPixel,
                        sizeRadiusWithPixel,
                        sizeRadiusWithPixel,
                        sizeRadiusWithPixel,
                        sizeRadiusWithPixel,
                        sizeRadiusWithPixel,
                        sizeRadiusWithPixel,
                        sizeRadiusWithPixel
                    ).toFloatArray(),
                    null,
                    null
                )
            ).apply { paint.color = backgroundColor }
        }
    }

    /**
     * Clears the listeners on both the text and its click area and hides this whole header view,
     * not just the label.
     */
    fun disableLabel() {
        setLabelBackground(inactiveLabelBackgroundColor, false)
        labelTextView.setOnClickListener(null)
        labelTextViewClickArea.setOnClickListener(null)
        isVisible = false
    }

    fun setLabelText(labelText: String) {
        labelTextView.text = labelText
    }

    /**
     * The listener goes on the surrounding click area, not on labelTextView, and the area is made
     * clickable and focusable first.
     */
    fun setOnLabelClickListener(onViewClickListener: View.OnClickListener) {
        labelTextViewClickArea.isClickable = true
        labelTextViewClickArea.isFocusable = true
        labelTextViewClickArea.setOnClickListener(onViewClickListener)
    }
}
