/*
 * Provides a banner with an icon, a bold title, a description and up to two buttons, inflated from
 * its own layout. It can be set up from XML attributes in the constructor or later through the
 * public setters. A button with null text is hidden, and non-null text shows it. Click handlers
 * are attached separately through the listener setters.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.mailutils.lazyBindView

class ComposeBanner : ConstraintLayout {

    private val composeBannerIcon by lazyBindView<ImageView>(R.id.composeBannerIcon)
    private val composeBannerTitleTextView by lazyBindView<TextView>(R.id.composeBannerTitleTextView)
    private val composeBannerDescriptionTextView by lazyBindView<TextView>(R.id.composeBannerDescriptionTextView)
    private val composeBannerNegativeButton by lazyBindView<MaterialButton>(R.id.composeBannerNegativeButton)
    private val composeBannerPositiveButton by lazyBindView<MaterialButton>(R.id.composeBannerPositiveButton)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflation comes first so the lazily bound views exist before any setter runs.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.compose_banner_view, this)
        // In layout editor preview the styled attributes are skipped, so the preview shows the
        // layout exactly as inflated.
        if (isInEditMode) {
            return
        }
        val typedArray = context
            .theme
            .obtainStyledAttributes(attrs, R.styleable.ComposeBanner, 0, 0)
        try {
            // An absent icon, title or description attribute leaves the inflated layout's default
            // in place.
            typedArray.getDrawable(R.styleable.ComposeBanner_icon)?.let { setIcon(it) }
            typedArray.getString(R.styleable.ComposeBanner_titleText)?.let { setTitle(it) }
            // This runs even without the attribute, so the title is always bold and falls back to
            // black.
            setTitleTextColor(typedArray.getColor(R.styleable.ComposeBanner_titleTextColor, Color.BLACK))
            typedArray.getString(R.styleable.ComposeBanner_descriptionText)?.let { setDescription(it) }
            // A missing button text attribute yields null, which hides that button.
            setNegativeButton(typedArray.getString(R.styleable.ComposeBanner_negativeButtonText))
            setPositiveButton(typedArray.getString(R.styleable.ComposeBanner_positiveButtonText))
        } finally {
            // Recycling in finally returns the TypedArray even when a setter throws.
            typedArray.recycle()
        }
    }

    /**
     * Also forces a bold typeface, so changing the color always makes the title bold.
     */
    private fun setTitleTextColor(@ColorInt color: Int) {
        composeBannerTitleTextView.setTextColor(color)
        composeBannerTitleTextView.setTypeface(null, Typeface.BOLD)
    }

    fun setDescription(@StringRes description: Int) {
        setDescription(context.getString(description))
    }

    private fun setDescription(description: String) {
        composeBannerDescriptionTextView.text = description
    }

    fun setIcon(@DrawableRes icon: Int) {
        composeBannerIcon.setImageResource(icon)
    }

    fun setIcon(icon: Drawable) {
        composeBannerIcon.setImageDrawable(icon)
    }

    /**
     * An empty string still shows the button, only null hides it.
     */
    fun setNegativeButton(text: String?) {
        if (text != null) {
            setNegativeButtonVisibility(View.VISIBLE)
            composeBannerNegativeButton.text = text
        } else {
            setNegativeButtonVisibility(View.GONE)
        }
    }

    /**
     * A view holds a single click listener, so each call replaces the previous one.
     */
    fun setNegativeButtonOnClickListener(onClick: () -> Unit) {
        composeBannerNegativeButton.setOnClickListener {
            onClick()
        }
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    fun setNegativeButtonVisibility(visibility: Int) {
        composeBannerNegativeButton.visibility = visibility
    }

    fun setPositiveButton(text: String?) {
        if (text != null) {
            setPositiveButtonVisibility(View.VISIBLE)
            composeBannerPositiveButton.text = text
        } else {
            setPositiveButtonVisibility(View.GONE)
        }
    }

    /**
     * The value is looked up as a string resource id; an unknown id makes getString throw.
     */
    fun setPositiveButton(text: Int) {
        setPositiveButton(context.getString(text))
    }

    fun setPositiveButtonOnClickListener(onClick: () -> Unit) {
        composeBannerPositiveButton.setOnClickListener {
            onClick()
        }
    }

    fun setPositiveButtonVisibility(visibility: Int) {
        composeBannerPositiveButton.visibility = visibility
    }

    fun setTitle(@StringRes title: Int) {
        setTitle(context.getString(title))
    }

    /**
     * Private, so outside callers set the title only through a string resource id.
     */
    private fun setTitle(title: String) {
        composeBannerTitleTextView.text = title
    }
}
