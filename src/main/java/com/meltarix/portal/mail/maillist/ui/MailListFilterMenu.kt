/*
 * A card view holding three filter switches (unread, attachments, favourites) that is shown inside
 * a focusable PopupWindow. Both constructors call initView, which inflates the layout, wraps it in
 * the popup and rounds the card's corners. show then wires each switch to a listener that
 * dismisses the popup and passes the toggle to the fragment view model's changeFilter. It also
 * resets the view model's popup state on dismiss and posts the actual showing to the anchor view.
 * The lateinit fields exist only after initView, so show must not run earlier.
 */
package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.PopupWindow
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListFilterMenuBinding
import com.meltarix.portal.mail.maillist.view.FilterPopupListener
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import timber.log.Timber

class MailListFilterMenu : MaterialCardView {
    lateinit var binding: MailListFilterMenuBinding
    /**
     * Reading binding or popupWindow before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var popupWindow: PopupWindow

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        initView()
    }

    fun initView() {
        // With a parent given, inflate attaches the layout and returns this card, so the binding's
        // root is the card itself.
        val view = LayoutInflater.from(context).inflate(R.layout.mail_list_filter_menu, this)
        binding = MailListFilterMenuBinding.bind(view)
        // The popup's content is this card. The final true makes the popup focusable.
        popupWindow = PopupWindow(
            binding.root,
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            true,
        )

        // The corner radius is a dimension resource read as whole pixels and converted to float.
        val shapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setAllCornerSizes(resources.getDimensionPixelSize(R.dimen.mailListFilterMenuCornerRadius).toFloat())
            .build()
        this.shapeAppearanceModel = shapeAppearanceModel
    }

    /**
     * Each call replaces the previous switch listeners instead of adding more.
     */
    fun show(listener: FilterPopupListener) {
        binding.unreadFilterUnreadSwitch.setOnCheckedChangeListener(
            UnreadCheckedChangeListener(
                this,
                listener,
            ),
        )
        binding.unreadFilterAttachmentsSwitch.setOnCheckedChangeListener(
            AttachmentsCheckedChangeListener(
                this,
                listener,
            ),
        )
        binding.unreadFilterFavouritesSwitch.setOnCheckedChangeListener(
            FavoriteCheckedChangeListener(
                this,
                listener,
            ),
        )

        popupWindow.setOnDismissListener(DismissListener(listener))
        // Posting runs the show later on the anchor's message queue rather than during this call.
        listener.anchorView.post(ShowPopupRunnable(this, listener.anchorView))
    }

    private class UnreadCheckedChangeListener(
        val menu: MailListFilterMenu,
        val listener: FilterPopupListener,
    ) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            // The popup is dismissed first, which also runs DismissListener, and only then is the
            // filter changed.
            menu.popupWindow.dismiss()
            listener.fragment.viewModel.changeFilter(MailFilter.UNREAD, isChecked)
        }
    }

    private class AttachmentsCheckedChangeListener(
        val menu: MailListFilterMenu,
        val listener: FilterPopupListener,
    ) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            menu.popupWindow.dismiss()
            listener.fragment.viewModel.changeFilter(MailFilter.ATTACHMENTS, isChecked)
        }
    }

    private class FavoriteCheckedChangeListener(
        val menu: MailListFilterMenu,
        val listener: FilterPopupListener,
    ) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            menu.popupWindow.dismiss()
            listener.fragment.viewModel.changeFilter(MailFilter.FAVORITE, isChecked)
        }
    }

    private class DismissListener(
        val listener: FilterPopupListener,
    ) : PopupWindow.OnDismissListener {

        override fun onDismiss() {
            // This runs however the popup closes, so the popup state is reset on every close path.
            listener.fragment.viewModel._popupState.value = false
        }
    }

    private class ShowPopupRunnable(
        private val menu: MailListFilterMenu,
        private val anchor: View,
    ) : Runnable {

        override fun run() {
            // The popup is placed at the top-end corner of the anchor's window with no offset.
            menu.popupWindow.showAtLocation(anchor, Gravity.TOP or Gravity.END, 0, 0)
            menu.cardElevation = 16f
            val cl = (menu.layoutParams as? ViewGroup.MarginLayoutParams)
            // Without MarginLayoutParams it only logs and returns. The elevation set above stays
            // and the margins are skipped.
            if (cl == null) {
                Timber.w("Menu elevation not applied!")
                return
            }
            // These are raw pixel values (16, 16, 16, 24) passed straight to setMargins, with no
            // density conversion.
            val leftMargin = 16
            val topMargin = 16
            val rightMargin = 16
            val bottomMargin = 24
            cl.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
            // Reassigning the params makes the new margins take effect.
            menu.layoutParams = cl
        }
    }
}
