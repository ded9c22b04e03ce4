/*
 * Shows an account's name, email and a one-letter avatar in a FrameLayout, with an optional
 * right-side icon. Both constructors inflate the layout into this view and bind the four lateinit
 * child views, so the setters work any time after construction.
 */
package com.meltarix.portal.android.onlinestorage.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.meltarix.portal.android.onlinestorage.module.R

class AccountInfoView : FrameLayout {
    lateinit var textViewFullName: TextView
    lateinit var textViewEmail: TextView
    lateinit var imageViewAccountInfoIcon: ImageView
    lateinit var textViewAvatar: TextView

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    fun initView() {
        inflate(context, R.layout.cloud_view_account_info, this)
        textViewFullName = findViewById(R.id.textview_account_full_name)
        textViewEmail = findViewById(R.id.textview_account_email)
        imageViewAccountInfoIcon = findViewById(R.id.imageview_account_info_icon)
        textViewAvatar = findViewById(R.id.textview_avatar)
    }

    fun setRightIcon(@DrawableRes resource: Int) {
        imageViewAccountInfoIcon.visibility = VISIBLE
        imageViewAccountInfoIcon.setImageDrawable(context.getDrawable(resource))
    }

    fun setText(fullName: String, email: String) {
        with(fullName.length) {
            if (this > 0) {
                textViewFullName.text = fullName
                textViewEmail.text = email
                textViewAvatar.text = fullName.first().toString()
                textViewEmail.visibility = VISIBLE
            } else {
                textViewFullName.text = email
                // In this branch the email must be non-empty, since first() throws on an empty
                // string.
                textViewAvatar.text = email.first().toString()
                textViewEmail.visibility = GONE
            }
        }
    }
}
