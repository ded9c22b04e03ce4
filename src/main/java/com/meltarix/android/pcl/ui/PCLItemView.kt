/*
 * Binds a PCLMessage into a list row: a title, an optional image, content text split into plain
 * and bullet lines, a triangular "new" corner badge and two action buttons. The init block reads
 * theme colors once and inflates the row layout. setPCLMessage wraps the message, callback, view
 * model and colors in a PCLItemAttributeHolder, and setData copies the holder's values into the
 * child views. Button clicks go to the lazily created view model, whose actions callers collect
 * through pclActions. A layout listener on the left button reruns updateButtonWidth so the two
 * buttons together stay within the title's measured width.
 */
package com.meltarix.android.pcl.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.meltarix.android.pcl.R
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.textbadgedrawable.TriangleTextBadgeCreator
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.flow.SharedFlow

class PCLItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so these lookups should be read from one
     * thread only; the first read must come after the inflate call in init or findViewById finds
     * nothing.
     */
    private val pclItemMarkNewView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.pclItemMarkNewView)
    }

    private val pclItemDividerView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.divider)
    }

    private val pclItemContentContainerView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<LinearLayout>(R.id.pclItemTextContainer)
    }

    private val pclItemTitleTextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.pclItemTitleTextView)
    }

    private val pclItemImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(R.id.pclItemImageView)
    }

    private val pclItemLeftButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<Button>(R.id.pclItemLeftButton)
    }

    private val pclItemRightButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<Button>(R.id.pclItemRightButton)
    }

    /**
     * Created on first use by pclActions, executeFallbackAction, initViewModel or setPCLMessage,
     * through the FragmentActivity derived from the context.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        context.getFragmentActivity().createViewModel<PCLItemViewModel>()
    }

    /**
     * Draws the rotated label text from this string resource onto the badge bitmap in
     * setPCLMessage.
     */
    private val textBadgeCreator = TriangleTextBadgeCreator(context, R.string.pcl_list_mark_new)
    private val imageDownloader = PCLItemImageDownloader()
    private var pclMessage: PCLMessage? = null

    /**
     * Exposes the view model's shared action flow unchanged, so collectors see the actions
     * triggered by this row's buttons.
     */
    val pclActions: SharedFlow<PCLViewModelAction>
        get() = viewModel.pclActions

    fun executeFallbackAction(message: PCLMessage, actionType: PclActionType) {
        viewModel.executeFallbackAction(message, actionType)
    }

    fun initViewModel(anaResolver: AnaGeneralResolver) {
        viewModel.anaResolver = anaResolver
    }

    /**
     * getDimension returns pixels as a float, and toInt truncates it, so the badge side and button
     * margin are whole pixels.
     */
    private val itemNewMarkSize = context.resources.getDimension(R.dimen.pcl_item_list_mark_size).toInt()
    private val itemButtonMargin = context.resources.getDimension(R.dimen.pcl_button_horizontal_margin).toInt()

    /**
     * Fallback colors for when the theme does not define the matching pclListItem attribute.
     */
    private val defaultItemBackgroundColor = context.getColor(R.color.pcl_list_item_background_color_default)
    private val defaultNewMarkBackgroundColor = context.getColor(R.color.pcl_list_item_new_mark_background_color_default)
    private val defaultNewMarkBackgroundTextColor = context.getColor(R.color.pcl_list_item_new_mark_text_color_default)

    private val newMarkBackgroundColor: Int
    private val newMarkBackgroundTextColor: Int
    private val buttonTextColor: Int
    private val buttonTextHighlightColor: Int
    private val importantTitleTextColor: Int
    private val titleTextColor: Int

    init {
        val theme = context.theme
        // Passing only the styleable array reads the values from the theme, not from the XML
        // attributes given to this view.
        val attributes = theme.obtainStyledAttributes(R.styleable.pclListItem)
        // A separator color left transparent serves as the signal to hide the divider below.
        val defaultSeparatorColor = Color.TRANSPARENT

        val itemBackgroundColor = attributes.getColor(
            R.styleable.pclListItem_pcl_item_background_color,
            defaultItemBackgroundColor
        )
        val newMarkBackgroundColor = attributes.getColor(
            R.styleable.pclListItem_pcl_item_new_mark_background_color,
            defaultNewMarkBackgroundColor
        )
        val newMarkBackgroundTextColor = attributes.getColor(
            R.styleable.pclListItem_pcl_item_new_mark_text_color,
            defaultNewMarkBackgroundTextColor
        )
        val separatorColor = attributes.getColor(
            R.styleable.pclListItem_pcl_item_separator_color,
            defaultSeparatorColor
        )

        // These four colors have no resource fallback, so a theme without them gives transparent
        // button and title text.
        this.buttonTextColor = attributes.getColor(R.styleable.pclListItem_pcl_item_button_text_color, Color.TRANSPARENT)
        this.buttonTextHighlightColor = attributes.getColor(
            R.styleable.pclListItem_pcl_item_button_text_highlight_color, Color.TRANSPARENT
        )
        this.importantTitleTextColor = attributes.getColor(
            R.styleable.pclListItem_pcl_item_important_title_text_color, Color.TRANSPARENT
        )
        this.titleTextColor = attributes.getColor(
            R.styleable.pclListItem_pcl_item_title_text_color, Color.TRANSPARENT
        )

        this.newMarkBackgroundColor = newMarkBackgroundColor
        this.newMarkBackgroundTextColor = newMarkBackgroundTextColor

        // Every read from the typed array has to happen before this line, because it cannot be
        // read after recycle.
        attributes.recycle()

        // Inflates pcl_item into this layout; the lazy view lookups depend on this, and the
        // divider below is the first of them.
        inflate(context, R.layout.pcl_item, this)

        setBackgroundColor(itemBackgroundColor)
        if (separatorColor == Color.TRANSPARENT) {
            // INVISIBLE keeps the divider's space in the layout, so row height stays the same
            // whether or not a separator color is set.
            pclItemDividerView.visibility = INVISIBLE
        } else {
            pclItemDividerView.setBackgroundColor(separatorColor)
        }

        // Re-limit the button widths whenever the left button is laid out again
        pclItemLeftButton.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateButtonWidth()
        }
    }

    /**
     * Binds the given message to this view and applies the values of the PCLItem to it.
     * */
    fun setPCLMessage(
        actionDelegate: PCLActionDelegate,
        pclMessage: PCLMessage,
        actionCallback: PCLActionCallback
    ) {
        // Each bind makes the row visible again, whatever visibility it was given before.
        this.visibility = VISIBLE

        val titleTextColor = this.titleTextColor
        val importantTitleTextColor = this.importantTitleTextColor
        val buttonTextColor = this.buttonTextColor
        val buttonTextHighlightColor = this.buttonTextHighlightColor

        val itemAttributeHolder =
            PCLItemAttributeHolder(
                this@PCLItemView.viewModel,
                pclMessage,
                actionCallback,
                buttonTextColor,
                buttonTextHighlightColor,
                titleTextColor,
                importantTitleTextColor
            )

        // Assigned on every bind so the shared view model acts through the delegate of the message
        // bound last.
        viewModel.actionDelegate = actionDelegate
        setData(itemAttributeHolder)

        // Builds a square bitmap itemNewMarkSize pixels on a side; ARGB_4444 stores 16 bits per
        // pixel.
        if (pclMessage.isShowNewBadge()) {
            val markImage = Bitmap.createBitmap(itemNewMarkSize, itemNewMarkSize, Bitmap.Config.ARGB_4444)
            val canvas = Canvas(markImage)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = newMarkBackgroundColor
            }

            // The path runs from the top-left corner to the bottom-right, then straight up to the
            // top-right, then closes; for size 48 the points are (0,0), (48,48) and (48,0),
            // filling the upper-right triangle.
            Path().apply {
                rLineTo(canvas.width.toFloat(), canvas.height.toFloat())
                rLineTo(0f, -canvas.height.toFloat())
                close()
            }.let {
                canvas.drawPath(it, paint)
            }

            // The label is drawn at 45 degrees so it runs along the triangle's diagonal.
            textBadgeCreator.drawRotatedTextInCanvas(canvas, 45f, newMarkBackgroundTextColor, 0.25f)
            pclItemMarkNewView.background = BitmapDrawable(context.resources, markImage)
        }

        if (this.pclMessage != pclMessage) {
            this.pclMessage = pclMessage
        }
    }

    /**
     * If Title doesn't engross a whole line, we can make use of it in overflow situations
     * This method makes sure that every button is limited in its width, without messing up the layout
     */
    fun updateButtonWidth() {
        // Uses the widths from the last measure pass; a button that is not VISIBLE counts as 0.
        val widthTitle = pclItemTitleTextView.measuredWidth
        val widthLeftButton = if (pclItemLeftButton.visibility == VISIBLE) pclItemLeftButton.measuredWidth else 0
        val widthRightButton = if (pclItemRightButton.visibility == VISIBLE) pclItemRightButton.measuredWidth else 0

        // Limits apply only when the buttons together are wider than the title, e.g. title 600,
        // left 200, right 500 gives 700 > 600.
        if (widthLeftButton + widthRightButton > widthTitle) {
            val constraintSet = ConstraintSet().apply {
                clone(this@PCLItemView)
            }

            // With title 600, allowedWidth is 300; in that example the left button (200) is below
            // it, so the right button is capped at 600 - (200 + margin), which is 384 for a margin
            // of 16.
            val allowedWidth = widthTitle / 2
            if (widthLeftButton < allowedWidth) {
                // right button width is limited to "title width - left button width - margin"
                constraintSet.getConstraint(R.id.pclItemRightButton).layout.widthMax =
                    widthTitle - (widthLeftButton + itemButtonMargin)
            } else if (widthRightButton < allowedWidth) {
                // left button width is limited to "title width - right button width - margin"
                constraintSet.getConstraint(R.id.pclItemLeftButton).layout.widthMax =
                    widthTitle - (widthRightButton + itemButtonMargin)
            } else {
                // both buttons get halved max widths - neither is smaller than half of the title
                constraintSet.getConstraint(R.id.pclItemLeftButton).layout.widthMax = allowedWidth
                constraintSet.getConstraint(R.id.pclItemRightButton).layout.widthMax = allowedWidth
            }

            // Applying the cloned set relayouts the row, which can fire the left button's layout
            // listener and run this method again with new measurements.
            constraintSet.applyTo(this)
        }
    }

    /**
     * The parameter is the attribute holder, not the row's view model; the view model is reached
     * through pclItemViewModel.
     */
    private fun setData(viewModel: PCLItemAttributeHolder) {
        pclItemMarkNewView.visibility = viewModel.newBadgeVisibility

        viewModel.imageUrl?.let { url ->
            if (url.startsWith("http")) {
                Glide.with(pclItemImageView).load(url).into(pclItemImageView)
            } else if (url.startsWith("local-res://")) {
                context.resources.let { res ->
                    val resourceName = url.removePrefix("local-res://")
                    val resId = res.getIdentifier(resourceName, "drawable", context.packageName)
                    // Clearing Glide first cancels a remote load still pending from an earlier
                    // bind, so it cannot replace the local drawable later.
                    Glide.with(pclItemImageView).clear(pclItemImageView)
                    pclItemImageView.setImageResource(resId)
                }
            }
        }

        pclItemTitleTextView.text = viewModel.titleText

        pclItemContentContainerView.visibility = viewModel.contentTextVisibility
        viewModel.contentText.let { text ->
            pclItemContentContainerView.removeAllViews()
            // Child views are removed on every bind so rebinds do not pile up lines. Each line
            // loses its leading indentation, and null text gives no lines.
            val split = text?.split("\n")?.map { it.replaceIndent("") } ?: emptyList()

            split.forEachIndexed { index, line ->
                val noLeadingSpace = line.trimStart()
                val isBullet = noLeadingSpace.startsWith("- ")
                // Lines that are not bullets are always shown, even empty ones. A bullet needs at
                // least 3 characters after trimming: "- x" is shown, while "- " trims to "-" and
                // is skipped.
                if (!isBullet || line.trim().length >= 3) {
                    LayoutInflater.from(context)
                        .inflate(R.layout.pcl_text_element, pclItemContentContainerView, true)

                    // the element just inflated is the last child, skipped lines add none
                    val textView: MaterialTextView = pclItemContentContainerView
                        .getChildAt(pclItemContentContainerView.childCount - 1) as MaterialTextView

                    // Margins are compared against indexes of the split lines, not of the inflated
                    // views, so only the first and last source lines lose their outer margin.
                    val lastIndex = split.size - 1

                    (textView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            leftMargin,
                            if (index == 0) 0 else topMargin,
                            rightMargin,
                            if (index == lastIndex) 0 else bottomMargin
                        )
                    }.let { layout ->
                        textView.layoutParams = layout
                    }

                    // Shadows the loop variable with a version trimmed at both ends, so the text
                    // shown has no surrounding whitespace.
                    val line = line.trim()

                    if (isBullet) {
                        // Dropping the first two characters removes the "- " marker; bullet lines
                        // keep whatever compound drawables the inflated element already has.
                        textView.text = line.substring(2)
                    } else {
                        textView.text = line
                        // Plain lines have all compound drawables removed, so only bullet lines
                        // show them.
                        textView.setCompoundDrawables(/* left = */ null, /* top = */
                            null, /* right = */
                            null, /* bottom = */
                            null
                        )
                    }
                }
            }
        }

        pclItemTitleTextView.setTextColor(viewModel.titleTextColor)

        // The holder builds the left click handler, so what the left button does is decided there.
        pclItemLeftButton.setOnClickListener(viewModel.getLeftButtonOnClickListener())
        pclItemLeftButton.text = viewModel.leftButtonText
        pclItemLeftButton.setTextColor(viewModel.leftButtonTextColor)
        pclItemLeftButton.visibility = viewModel.leftButtonVisibility

        // The callback is told the row closed before the view model handles SecondAction for the
        // bound message; with a null callback only the view model call runs.
        pclItemRightButton.setOnClickListener {
            viewModel.pclActionCallbackListener?.onPCLClosed()
            viewModel.pclItemViewModel.actionButtonClick(viewModel.pclMessage, PclActionType.SecondAction)
        }
        pclItemRightButton.text = viewModel.rightButtonText
        pclItemRightButton.setTextColor(viewModel.rightButtonTextColor)
        pclItemRightButton.visibility = viewModel.rightButtonVisibility
    }
}
