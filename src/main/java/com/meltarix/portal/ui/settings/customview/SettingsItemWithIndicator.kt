/*
 * A settings row with a start icon, a title, an optional subtitle and an indicator image at the
 * end. The constructor inflates the row's layout into this view. If XML attributes are given, it
 * then applies the drawableStart, title and subtitle values through the same setters that code can
 * call later. The child views are found lazily on first use, which can only succeed after the
 * inflation in init has run. The indicator can be replaced, tinted, or animated when its drawable
 * is an AnimatedVectorDrawable.
 */
package com.meltarix.portal.ui.settings.customview

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.mail.R

class SettingsItemWithIndicator(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val settingsStartIcon: ImageView by lazyBindView(R.id.settings_icon)
    private val settingsIndicator: ImageView by lazyBindView(R.id.settings_indicator)

    private val settingsTitleText: TextView by lazyBindView(R.id.settings_title_text)
    private val settingsSubTitleText: TextView by lazyBindView(R.id.settings_subtitle_text)

    init {
        // The layout is attached to this view, so the lazy bindings find the children inside it.
        LayoutInflater.from(context).inflate(R.layout.item_settings_with_indicator, this, true)

        // When the view is built from code, attrs is null and the row keeps its layout defaults.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemWithIndicator)
            if (typedArray.hasValue(R.styleable.SettingsItemWithIndicator_drawableStart)) {
                typedArray.getDrawable(R.styleable.SettingsItemWithIndicator_drawableStart)?.let {
                    setStartIcon(it)
                }
            }
            if (typedArray.hasValue(R.styleable.SettingsItemWithIndicator_title)) {
                typedArray.getString(R.styleable.SettingsItemWithIndicator_title)?.let {
                    setTitle(it)
                }
            }
            if (typedArray.hasValue(R.styleable.SettingsItemWithIndicator_subtitle)) {
                typedArray.getString(R.styleable.SettingsItemWithIndicator_subtitle)?.let {
                    // A subtitle attribute that is present but gives no string hides the subtitle
                    // line.
                    setSubtitle(it)
                } ?: kotlin.run { settingsSubTitleText.visibility = GONE }
            }
            // The typed array is recycled only after all three attributes have been read from it.
            typedArray.recycle()
        }
    }

    fun getIndicatorIcon(): ImageView {
        return settingsIndicator
    }

    /**
     * Takes a drawable resource id.
     */
    fun setIndicatorIcon(icon: Int) {
        settingsIndicator.setImageResource(icon)
    }

    /**
     * Takes a color resource id and resolves it with getColor. Nothing happens if the indicator
     * has no drawable.
     */
    fun setIndicatorIconTint(color: Int) {
        settingsIndicator.drawable?.let {
            it.setTint(context.getColor(color))
        }
    }

    fun setStartIcon(icon: Drawable) {
        settingsStartIcon.setImageDrawable(icon)
    }

    fun setSubtitle(subtitle: String) {
        // An empty string hides the subtitle and removes its space from the layout.
        settingsSubTitleText.visibility = if (subtitle.isNotEmpty()) VISIBLE else GONE
        settingsSubTitleText.text = subtitle
    }

    fun setTitle(title: String) {
        settingsTitleText.text = title
    }

    /**
     * With no drawable nothing happens. Any drawable that is not an AnimatedVectorDrawable makes
     * the cast throw.
     */
    fun startIndicatorIconAnimation() {
        (settingsIndicator.drawable as AnimatedVectorDrawable?)?.let {
            it.start()
        }
    }
}
