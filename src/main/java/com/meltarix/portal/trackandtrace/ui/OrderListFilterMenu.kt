/*
 * Provides a rounded card that holds the unread and attachments filter switches and is shown
 * inside its own focusable popup window. At construction the card inflates its layout into itself
 * and wraps itself in the popup. show() then attaches the switch and dismiss listeners, each of
 * which holds the menu and reads its state when it fires, and posts ShowMenuRunnable to place the
 * popup.
 */
package com.meltarix.portal.trackandtrace.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.OrderListFilterMenuBinding

class OrderListFilterMenu : MaterialCardView {
    /**
     * Read by the toggle and dismiss listeners only when an event arrives, so it may be set before
     * or after show; while it is null, events are dropped.
     */
    var clickListener: ClickListener? = null
    /**
     * Assigned in init, so it is ready before any caller can reach it; the popup sizes to the card
     * and, being focusable, takes focus while shown.
     */
    lateinit var popupWindow: PopupWindow
    private val binding: OrderListFilterMenuBinding

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Passing this as the root attaches the layout's views to the card, which is where bind()
        // then finds them.
        LayoutInflater.from(context).inflate(R.layout.order_list_filter_menu, this)
        binding = OrderListFilterMenuBinding.bind(this)
        popupWindow = PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        val shapeBuilder = ShapeAppearanceModel().toBuilder()
        // The radius comes from a dimension resource already converted to pixels and is applied to
        // all four corners.
        shapeBuilder.setAllCorners(CornerFamily.ROUNDED, resources.getDimensionPixelSize(R.dimen.mailListFilterMenuCornerRadius).toFloat())
        shapeAppearanceModel = shapeBuilder.build()
    }

    /**
     * Has the same effect as assigning clickListener; it overloads View's setOnClickListener by
     * its parameter type rather than overriding it.
     */
    fun setOnClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Shows the menu over the anchor's window. Each switch dismisses it before its toggle reaches
     * clickListener, and every dismissal is reported to it.
     */
    fun show(anchor: View) {
        binding.unreadFilterUnreadSwitch.setOnCheckedChangeListener(UnreadToggleListener(this))
        binding.unreadFilterAttachmentsSwitch.setOnCheckedChangeListener(AttachmentsToggleListener(this))
        popupWindow.setOnDismissListener(MenuDismissListener(this))
        // Posting defers the show until the anchor has been laid out.
        anchor.post(ShowMenuRunnable(this, anchor))
    }

    interface ClickListener {
        fun onDismiss()
        fun onUnreadToggled(isChecked: Boolean)
        fun onAttachmentsToggled(isChecked: Boolean)
    }
}
