/*
 * Builds a settings row that inflates its own layout, fills title, message, optional subtitle and
 * link text from XML attributes, and forwards clicks to an OnSettingsViewClicked listener. Text is
 * set once in the constructor and can later be replaced by setMessage or setSubtitle, while
 * applyState switches the progress bar, checkbox and detail visibility for a State. Header clicks
 * leave the checkbox as it is, and its new value arrives through applyState.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.meltarix.portal.mail.R

/**
 * Generic structured view for user's smart inbox settings.
 */
class SmartInboxSettingsView : ConstraintLayout {

    /**
     * Both callbacks receive this whole settings view as the view argument, not the clicked child.
     */
    interface OnSettingsViewClicked {
        fun onLinkClicked(view: View)
        fun onCheckClicked(view: View, isChecked: Boolean)
    }

    /**
     * Each child is found by id on first access, which works because the constructor inflates the
     * layout before any of them is read.
     */
    private val smartInboxSettingsHeaderWrapper by lazy {
        findViewById<ConstraintLayout>(R.id.smartInboxSettingsHeaderWrapper)
    }
    private val smartInboxSettingsCheckbox by lazy {
        findViewById<CheckBox>(R.id.smartInboxSettingsCheckbox)
    }
    private val smartInboxSettingsProgressBar by lazy {
        findViewById<ProgressBar>(R.id.smartInboxSettingsProgressBar)
    }
    private val smartInboxSettingsMessageTextView by lazy {
        findViewById<TextView>(R.id.smartInboxSettingsMessageTextView)
    }
    private val smartInboxSettingsSubtitleTextView by lazy {
        findViewById<TextView>(R.id.smartInboxSettingsSubtitleTextView)
    }

    /**
     * While null, link and header clicks are ignored.
     */
    var onSettingsViewClicked: OnSettingsViewClicked? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // With attachToRoot true, the inflated views become children of this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.smart_inbox_settings_view, this, true)

        val titleTextView: TextView = findViewById(R.id.smartInboxSettingsTitleTextView)
        val linkButton: TextView = findViewById(R.id.smartInboxSettingsLinkButton)

        // When attrs is null, no text is set and no required-attribute check runs, but the click
        // listeners below are still installed.
        attrs?.let { nonNullAttrs ->
            context.obtainStyledAttributes(
                nonNullAttrs,
                R.styleable.SmartInboxSettingsView,
                defStyleAttr,
                0
            ).apply {
                // A missing attribute gives the default -1.
                val title = getResourceId(R.styleable.SmartInboxSettingsView_smartInboxSettingTitle, -1)
                val subtitle = getResourceId(R.styleable.SmartInboxSettingsView_smartInboxSettingSubtitle, -1)
                val message = getResourceId(R.styleable.SmartInboxSettingsView_smartInboxSettingMessage, -1)
                val linkText = getResourceId(R.styleable.SmartInboxSettingsView_smartInboxSettingLinkText, -1)
                recycle()

                // Title, message and link text are required, and an id of 0 or -1 throws while the
                // view is being constructed, for example during layout inflation.
                if (title <= 0) {
                    throw IllegalStateException("A title must be provided for this view to be displayed")
                }
                if (message <= 0) {
                    throw IllegalStateException("A message must be provided for this view to be displayed")
                }
                if (linkText <= 0) {
                    throw IllegalStateException("A link text must be provided for this view to be displayed")
                }

                titleTextView.text = context.getString(title)
                smartInboxSettingsMessageTextView.text = context.getString(message)

                // Only -1 counts as no subtitle here: no subtitle attribute gives -1, and the view
                // becomes GONE instead of staying blank.
                if (subtitle != -1) {
                    smartInboxSettingsSubtitleTextView.setText(subtitle)
                } else {
                    smartInboxSettingsSubtitleTextView.visibility = View.GONE
                }

                linkButton.text = context.getString(linkText)
            }
        }

        linkButton.setOnClickListener {
            onSettingsViewClicked?.onLinkClicked(this)
        }

        smartInboxSettingsHeaderWrapper.setOnClickListener {
            // Passes the value a toggle would give (false while checked) without changing the
            // checkbox.
            onSettingsViewClicked?.onCheckClicked(this, !smartInboxSettingsCheckbox.isChecked)
        }
    }

    /**
     * Apply settings view state, without affecting txt contents.
     * @param state the state to be applied.
     */
    fun applyState(state: State, hideDetails: Boolean) {
        val isLoading = state == State.Loading

        // visibility
        smartInboxSettingsProgressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        // INVISIBLE rather than GONE lets the progress bar and checkbox each keep their layout
        // space while swapped.
        smartInboxSettingsCheckbox.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE

        // checkbox setting
        smartInboxSettingsCheckbox.isEnabled = state != State.Loading && state != State.Disabled
        // Checked is the only state that ticks the box; with the line above, Disabled shows an
        // unticked, disabled box.
        smartInboxSettingsCheckbox.isChecked = state != State.Loading && state == State.Checked

        // Details hide only for Checked with hideDetails true; otherwise each text view shows only
        // if it has text, so text set earlier by setMessage or setSubtitle decides visibility.
        if (!isLoading && state == State.Checked && hideDetails) {
            smartInboxSettingsMessageTextView.visibility = View.GONE
            smartInboxSettingsSubtitleTextView.visibility = View.GONE
        } else {
            smartInboxSettingsMessageTextView.visibility = if (smartInboxSettingsMessageTextView.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
            smartInboxSettingsSubtitleTextView.visibility = if (smartInboxSettingsSubtitleTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Flashes the header in the feedback's colour, then clears it again.
     */
    fun showFeedback(feedback: SettingsViewFeedBack) {
        smartInboxSettingsHeaderWrapper.setBackgroundColor(ContextCompat.getColor(context, feedback.colorRes))
        // The header ends with no background at all, since null replaces any earlier drawable.
        smartInboxSettingsHeaderWrapper.postDelayed({ smartInboxSettingsHeaderWrapper.background = null }, FEEDBACK_DURATION_MS)
    }

    /**
     * @param message the resource id of the message text.
     * @param formatArg the argument to be put in the message text.
     */
    fun setMessage(message: Int, formatArg: String) {
        // Visibility is left unchanged here, and the next applyState sets it from the new text.
        smartInboxSettingsMessageTextView.text = context.getString(message, formatArg)
    }

    /**
     * @param subtitle the resource id of the subtitle text.
     * @param formatArg the argument to be put in the message text.
     */
    fun setSubtitle(subtitle: Int, formatArg: String) {
        val subtitleStringWithArgs = context.getString(subtitle, formatArg)

        // The formatted string is parsed as HTML in legacy mode, so markup in the resource or in
        // formatArg is rendered as styled text.
        smartInboxSettingsSubtitleTextView.text = Html.fromHtml(subtitleStringWithArgs, Html.FROM_HTML_MODE_LEGACY, null, null)
    }

    private companion object {
        const val FEEDBACK_DURATION_MS = 600L
    }
}
