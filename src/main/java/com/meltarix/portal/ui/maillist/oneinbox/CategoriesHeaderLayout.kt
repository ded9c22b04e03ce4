/*
 * Shows a header row with a sort-by-categories switch, an expand/collapse indicator and an
 * optional blinking green dot. Every constructor inflates the content through initView. Changes to
 * the expanded state or the new-mail count redraw the indicators through refreshLayout, which
 * reads the switch, isExpanded and newMailsCount together. Taps on the header flip the expanded
 * state and report it to the expand listener, while user presses on the switch go to the sort
 * listener.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListCategoriesHeaderContentBinding

@Suppress("TooManyFunctions")
class CategoriesHeaderLayout : ConstraintLayout {

    /**
     * Receives the expanded state after a tap on the header or a setState call.
     */
    private var clickListener: ((Boolean) -> Unit)? = null
    /**
     * Receives the switch's new checked state, but only for changes the user made by pressing it.
     */
    private var sortByCategoriesStateListener: ((Boolean) -> Unit)? = null
    /**
     * Starts true, so a fresh header draws its plain arrow rotated as expanded.
     */
    private var isExpanded = true
    private var newMailsCount = 0
    private lateinit var binding: MailListCategoriesHeaderContentBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun initView() {
        binding = MailListCategoriesHeaderContentBinding.inflate(LayoutInflater.from(context), this)
        // The isPressed check lets only user taps reach the listener, so setChecked and
        // setOneInboxFilter change the switch without firing it.
        binding.sortByCategoriesSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                sortByCategoriesStateListener?.invoke(isChecked)
            }
        }

        // Draws the indicators once after inflation, with isExpanded true and a count of 0.
        refreshLayout()
    }

    fun setNewOneInboxMails(count: Int) {
        newMailsCount = count
        refreshLayout()
    }

    /**
     * Unlike setState, this changes the state without invoking the expand listener.
     */
    fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
        refreshLayout()
    }

    /**
     * This does not call refreshLayout, so the indicators follow the new switch state only after
     * the next setExpanded, setState, setNewOneInboxMails or toggle.
     */
    fun setChecked(isChecked: Boolean) {
        binding.sortByCategoriesSwitch.isChecked = isChecked
    }

    fun setOnExpandClickListener(clickListener: (Boolean) -> Unit) {
        this.clickListener = clickListener
    }

    fun setOnSortByCategoriesStateChangeListener(changeStateListener: (Boolean) -> Unit) {
        this.sortByCategoriesStateListener = changeStateListener
    }

    private fun toggleExpanded() {
        isExpanded = !isExpanded
        clickListener?.invoke(isExpanded)
        refreshLayout()
    }

    /**
     * Also reports the new state to the expand listener, the same way a tap on the header does.
     */
    fun setState(state: Boolean) {
        isExpanded = state
        clickListener?.invoke(isExpanded)
        refreshLayout()
    }

    fun hasNewMails(): Boolean {
        return newMailsCount > 0
    }

    private fun refreshLayout() {
        if (binding.sortByCategoriesSwitch.isChecked) {
            // The labelled indicator shows only while the header is collapsed and has new mails.
            // For example, a count of 12 while collapsed picks the plural form for 12 with the
            // text "9+", while a count of 0, or any count while expanded, shows the plain arrow
            // instead.
            if (newMailsCount > 0 && !isExpanded) {
                val labelText = resources.getQuantityString(
                    R.plurals.one_inbox_new_label,
                    newMailsCount,
                    newMailsCount.toNewMailsCountString()
                )
                binding.expandingIndicatorWithNewMails.text = labelText
                binding.expandingIndicatorWithNewMails.visibility = VISIBLE
                setOnClickListener { toggleExpanded() }
                binding.expandingIndicatorWithoutNewMails.visibility = GONE
            } else {
                binding.expandingIndicatorWithNewMails.visibility = GONE
                binding.expandingIndicatorWithoutNewMails.visibility = VISIBLE
                setOnClickListener { toggleExpanded() }
            }
            // The arrow is rotated even when it is hidden, so it already points the right way when
            // it shows again.
            if (isExpanded) {
                binding.expandingIndicatorWithoutNewMails.rotation = 180F
            } else {
                binding.expandingIndicatorWithoutNewMails.rotation = 0F
            }
        } else {
            binding.expandingIndicatorWithoutNewMails.visibility = GONE
            binding.expandingIndicatorWithNewMails.visibility = GONE
        }
    }

    fun setOneInboxFilter(isOneInboxActivatedForAccount: Boolean) {
        binding.sortByCategoriesSwitch.isChecked = isOneInboxActivatedForAccount
    }

    fun setSortByCategoriesLabelText(sortByCategoriesText: String?) {
        binding.categoriesLabel.text = sortByCategoriesText
    }

    fun getLabelText(): String = binding.categoriesLabel.text.toString()

    /**
     * Each call with true loads and starts the blink animation again; false stops it.
     */
    fun showGreenDot(isVisible: Boolean) {
        binding.greenDot.visibility = if (isVisible) VISIBLE else GONE
        if (isVisible) {
            val blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blinking_animation)
            binding.greenDot.startAnimation(blinkAnimation)
        } else {
            binding.greenDot.clearAnimation()
        }
    }

    fun getTrackingParameter(): String {
        // Returns the fragment only while the green dot is visible, and otherwise an empty string.
        return if (binding.greenDot.visibility == VISIBLE) "&contentposition=green_dot" else ""
    }
}

/**
 * Counts from 9 up read "9+", as the One Inbox folder rows of the mail list show them.
 */
private fun Int.toNewMailsCountString(): String = if (this < 9) toString() else "9+"
