/*
 * Shows a list of FeedbackItem rows, using each item's layoutId both as the RecyclerView view type
 * and as the layout to inflate, and picks a view holder class from that layout. Holders bind the
 * row's text and optional icon and keep the item's feedback action and tracking action; a click
 * sends the tracking action first, then the feedback action. The constructor's context must
 * implement OnClickFeedbackItem, which is checked when the adapter is built, and it is cast to
 * OnTrackingAction whenever a clickable holder is created. Bottom margins are set per position, so
 * the last row and each row before a title get extended spacing.
 */
package com.meltarix.portal.helpandfeedback.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.helpandfeedback.db.FeedBackAction
import com.meltarix.portal.helpandfeedback.tracking.HelpAndFeedbackTrackingAction
import com.meltarix.portal.helpandfeedback.ui.composable.HelpAndFeedbackNovaButton
import com.meltarix.portal.mail.R
import java.lang.ref.WeakReference

/**
 * Adapter for a [androidx.recyclerview.widget.RecyclerView] displaying help and feedback rows.
 * To use it, the context given on the constructor should implement [OnClickFeedbackItem].
 */
internal class HelpAndFeedbackRecyclerViewAdapter(
    private val context: Context,
    private val rowInfo: List<FeedbackItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onBindViewHolder casts every holder to this type, so every holder made in onCreateViewHolder
     * must extend it.
     */
    abstract class FeedbackFeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /** Bind a [FeedbackItem] to this ViewHolder */
        abstract fun bind(item: FeedbackItem)
    }

    abstract class TextWithIconViewHolder(view: View) : FeedbackFeatureViewHolder(view) {
        override fun bind(item: FeedbackItem) {
            // The cast throws ClassCastException unless the item is WithText; the icon is set only
            // when the item is WithIcon and the holder supplies an iconView.
            textView.text = (item as FeedbackItem.WithText).text
            (item as? FeedbackItem.WithIcon)?.let { iconItem ->
                iconView?.setImageResource(iconItem.rowIcon)
            }
        }

        /**
         * Stays null in TitleViewHolder, so title rows skip the icon even for WithIcon items.
         */
        open val iconView: ImageView? = null
        /** TextView to display the text of the FeedbackItem */
        abstract val textView: TextView
    }

    class TitleViewHolder(view: View) : TextWithIconViewHolder(view) {
        /**
         * Looked up on first access from onBindViewHolder and then reused; the lazy value has no
         * synchronization.
         */
        val separatorView: View by lazy(LazyThreadSafetyMode.NONE) {
            itemView.findViewById<View>(R.id.feedbackSeparator)
        }

        override val textView: TextView = view.findViewById(R.id.feedbackTitle)
    }

    class ClickableTextViewHolder(
        view: View,
        listener: OnClickFeedbackItem?,
        trackingActionCallback: OnTrackingAction
    ) : TextWithIconViewHolder(view) {

        /**
         * Both lateinit fields are set in bind; a click before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var action: FeedBackAction
        private lateinit var trackingAction: HelpAndFeedbackTrackingAction
        override val textView: TextView = view.findViewById(R.id.helpAndFeedbackItem)
        override val iconView: ImageView = view.findViewById(R.id.helpAndFeedbackIcon)

        init {
            // Registered once per holder, but it reads the fields when clicked, so a recycled
            // holder dispatches the actions of the item it was last bound to.
            view.setOnClickListener {
                trackingActionCallback.onTrackingAction(trackingAction)
                listener?.onClickFeedbackItem(action)
            }
        }

        override fun bind(item: FeedbackItem) {
            super.bind(item)
            // The item must implement both WithAction and WithTrackingAction, or a cast throws.
            action = (item as FeedbackItem.WithAction).feedbackAction
            trackingAction = (item as FeedbackItem.WithTrackingAction).trackingAction
        }
    }

    class TextAndButtonViewHolder(
        view: View,
        private val listener: OnClickFeedbackItem?,
        private val trackingActionCallback: OnTrackingAction
    ) : TextWithIconViewHolder(view) {

        private lateinit var action: FeedBackAction
        private lateinit var trackingAction: HelpAndFeedbackTrackingAction
        override val textView: TextView = view.findViewById(R.id.helpAndFeedbackItem)
        override val iconView: ImageView = view.findViewById(R.id.helpAndFeedbackIcon)
        /**
         * DisposeOnDetachedFromWindow disposes the button's composition when the row is detached
         * from the window.
         */
        private val buttonComposeView: ComposeView = (view.findViewById<ComposeView>(R.id.helpAndFeedbackNovaButton)).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        }

        override fun bind(item: FeedbackItem) {
            super.bind(item)
            action = (item as FeedbackItem.TextWithButton).feedbackAction
            trackingAction = item.trackingAction
            // Each bind replaces the composition content; onClick reads action and trackingAction
            // when clicked, not when bound.
            buttonComposeView.setContent {
                HelpAndFeedbackNovaButton(
                    label = item.buttonConfig.label,
                    isEnabled = true,
                    isPrimary = item.buttonConfig.isPrimaryAction,
                    onClick = {
                        trackingActionCallback.onTrackingAction(trackingAction)
                        listener?.onClickFeedbackItem(action)
                    }
                )
            }
        }
    }

    class ButtonViewHolder(
        view: View,
        private val listener: OnClickFeedbackItem?,
        private val trackingActionCallback: OnTrackingAction
    ) : FeedbackFeatureViewHolder(view) {
        private lateinit var action: FeedBackAction
        private lateinit var trackingAction: HelpAndFeedbackTrackingAction
        private val buttonComposeView: ComposeView = (view.findViewById<ComposeView>(R.id.helpAndFeedbackNovaStandaloneButton)).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        }

        override fun bind(item: FeedbackItem) {
            // super.bind is not called because standalone button rows have no text or icon; after
            // the cast, item is smart-cast to Button.
            action = (item as FeedbackItem.Button).feedbackAction
            trackingAction = item.trackingAction
            buttonComposeView.setContent {
                HelpAndFeedbackNovaButton(
                    label = item.buttonConfig.label,
                    isEnabled = true,
                    isPrimary = item.buttonConfig.isPrimaryAction,
                    onClick = {
                        trackingActionCallback.onTrackingAction(trackingAction)
                        listener?.onClickFeedbackItem(action)
                    }
                )
            }
        }
    }

    /** How to dispatch the click on the item */
    fun interface OnClickFeedbackItem {
        /** Click on a FeedbackItem */
        fun onClickFeedbackItem(action: FeedBackAction)
    }

    /** How to send the Tracking-Action */
    fun interface OnTrackingAction {
        /** Send the provided tracking action */
        fun onTrackingAction(trackingAction: HelpAndFeedbackTrackingAction)
    }

    /**
     * Throws IllegalAccessException if the context does not implement OnClickFeedbackItem. Each
     * holder receives get() once, when it is created; if that returns null, its clicks send only
     * the tracking action.
     */
    private val listener: WeakReference<OnClickFeedbackItem> = run {
        val context = context
        if (context is OnClickFeedbackItem) {
            WeakReference<OnClickFeedbackItem>(context)
        } else {
            throw IllegalAccessException("The context associated to this adapter must implement OnClickFeedbackItem interface")
        }
    }

    /**
     * The dimension is converted to pixels and truncated by toInt.
     */
    private val marginBottomExtended: Int =
        context.resources.getDimension(R.dimen.row_feedback_margin_bottom_extended).toInt()

    override fun getItemCount() = rowInfo.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as FeedbackFeatureViewHolder) {
            bind(rowInfo[position])
            if (this is TitleViewHolder) {
                // INVISIBLE keeps the separator's space; a title at position 0 hides it, and a
                // title at position 3 shows it.
                separatorView.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            }

            (itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                if (position == rowInfo.size - 1 || rowInfo[position + 1] is FeedbackItem.Title) {
                    // Used when the row is last or the next item is a Title; the short-circuit ||
                    // keeps rowInfo[position + 1] from being read past the end. For [Title, Text,
                    // Text, Title, Button], positions 2 and 4 get this margin.
                    marginBottomExtended
                } else {
                    // Set explicitly so a recycled view does not keep the extended margin from an
                    // earlier position.
                    0
                }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        val view = inflater.inflate(viewType, viewGroup, false)

        // viewType is a layout resource id; an unknown one throws IllegalStateException, and a
        // context that is not OnTrackingAction throws ClassCastException.
        return when (viewType) {
            R.layout.row_help_and_feedback_text -> ClickableTextViewHolder(view, listener.get(), context as OnTrackingAction)
            R.layout.row_help_and_feedback_text_with_nova_button -> TextAndButtonViewHolder(view, listener.get(), context as OnTrackingAction)
            R.layout.row_help_and_feedback_title -> TitleViewHolder(view)
            R.layout.row_help_and_feedback_nova_button -> ButtonViewHolder(view, listener.get(), context as OnTrackingAction)
            else -> error("cannot map ViewHolder due to unknown layout file")
        }
    }

    /**
     * Items with the same layoutId share one view type and so share recycled holders.
     */
    override fun getItemViewType(position: Int) = rowInfo[position].layoutId
}
