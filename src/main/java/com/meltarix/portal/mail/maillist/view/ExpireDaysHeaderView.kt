/*
 * A frame layout that inflates the expiry-days info item into itself and passes clicks on its
 * settings button to one optional listener.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meltarix.portal.mail.maillist.databinding.MailListExpireDaysInfoItemBinding

class ExpireDaysHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int = 0)
                            : FrameLayout(context, attrs,defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the item's layout as a child during
     * construction.
     */
    val binding = MailListExpireDaysInfoItemBinding
        .inflate(LayoutInflater.from(context),this)

    private var changeExpiryDateClickListener: OnChangeExpiryDateClickListener? = null

    init {
        // The listener is read at click time, so one set after construction still gets clicks;
        // until one is set, clicks do nothing.
        binding.expireDaysSettingsButton.setOnClickListener {
            changeExpiryDateClickListener?.onChangeExpiryDateClicked()
        }
    }

    /**
     * Replaces any earlier listener, so only the most recent one is called.
     */
    fun setOnChangeExpiryDateClickListener(onEmptyFolderCLickListener: OnChangeExpiryDateClickListener) {
        changeExpiryDateClickListener = onEmptyFolderCLickListener
    }

    interface OnChangeExpiryDateClickListener{
        fun onChangeExpiryDateClicked()
    }
}
