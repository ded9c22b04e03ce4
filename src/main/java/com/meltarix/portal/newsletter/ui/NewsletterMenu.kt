/*
 * A card view that inflates its own menu layout and then hosts itself inside a focusable popup
 * window, so showing and hiding act on that popup rather than on a parent layout. Each of the
 * three constructors calls initView, which sets up the binding, the popup, the elevation and the
 * rounded corners. show posts the popup onto a parent view, dims the window behind it and routes
 * the switch and feedback row to the caller's listener. dismiss closes the popup without reporting
 * onDismiss.
 */
package com.meltarix.portal.newsletter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.meltarix.portal.mail.newsletter.R
import com.meltarix.portal.mail.newsletter.databinding.MailListNewsletterMenuBinding

/**
 * View that allows disabling newsletter and providing feedback for newsletter webview
 */
class NewsletterMenu : MaterialCardView {

    private lateinit var binding: MailListNewsletterMenuBinding

    private lateinit var popupWindow: PopupWindow

    /**
     * Callbacks from show; onDismiss fires on every dismissal that happens while the listener set
     * in show is still attached.
     */
    interface ClickListener {
        fun onNewsletterToggled(isActive: Boolean)
        fun onFeedbackClicked()
        fun onDismiss()
    }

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

    private fun initView() {
        // Passing this as the root attaches the inflated menu layout directly into the card.
        binding = MailListNewsletterMenuBinding.inflate(LayoutInflater.from(context), this)
        // The card is the popup's content, sized to wrap its content, and the last argument makes
        // the popup focusable.
        popupWindow = PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        cardElevation = 10f
        shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, resources.getDimensionPixelSize(R.dimen.newsletterMenuCornerRadius).toFloat())
            .build()
    }

    fun show(
        parent: View,
        clickListener: ClickListener
    ) {
        // The guard only stops a second showAtLocation; the listeners below are replaced on every
        // call, so the latest listener wins.
        if (!popupWindow.isShowing) {
            // Posting defers showing until the parent has processed its pending work, so it can
            // supply a window token to showAtLocation.
            parent.post {
                // The popup is anchored to the top-end corner with a 20-pixel offset on each axis.
                popupWindow.showAtLocation(parent, Gravity.TOP or Gravity.END, 20, 20)
                // Dimming must come after showing, because only then does the popup's root view
                // carry window layout params.
                dimBehind(popupWindow)
            }
        }
        // Any toggle dismisses the popup, so onNewsletterToggled is followed by onDismiss.
        binding.newsletterMenuSwitch.setOnCheckedChangeListener { _, isChecked ->
            clickListener.onNewsletterToggled(isChecked)
            popupWindow.dismiss()
        }
        binding.newsletterMenuFeedback.setOnClickListener {
            // Dismissing first means onDismiss reaches the listener before onFeedbackClicked.
            popupWindow.dismiss()
            clickListener.onFeedbackClicked()
        }
        popupWindow.setOnDismissListener { clickListener.onDismiss() }
    }

    private fun dimBehind(popupWindow: PopupWindow) {
        // The content's root view is the popup's window container, whose layout params are
        // WindowManager.LayoutParams.
        val container = popupWindow.contentView.rootView
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutParams = container.layoutParams as WindowManager.LayoutParams
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // Dim strength ranges from 0 to 1; 0.3 darkens the content behind the popup lightly.
        layoutParams.dimAmount = 0.3f
        wm.updateViewLayout(container, layoutParams)
    }

    fun isShowing(): Boolean {
        return popupWindow.isShowing
    }

    fun dismiss() {
        // Removing the listener first keeps a programmatic dismiss from reporting onDismiss to the
        // caller.
        popupWindow.setOnDismissListener(null)
        popupWindow.dismiss()
    }
}
