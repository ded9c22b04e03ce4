/*
 * Inflates one media-detail row from a shared layout, adds it to the parent and starts it hidden;
 * callers fill it with setData and show it with setVisible. Each button is visible only while it
 * has a listener. Nothing here reads the type parameter T.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Generic holder to be extended by aspects to show information about media.
 */
abstract class AspectViewHolder<T>(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: View.OnClickListener? = null,
    clickListenerSec: View.OnClickListener? = null
) {

    /**
     * attachToRoot is false, so inflate returns the row itself; init adds it to the parent
     * explicitly.
     */
    val view: View = inflater.inflate(R.layout.cloud_media_detail_aspect, parent, false)
    val resources: Resources = parent.resources
    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView
    lateinit var icIcon: ImageView
    lateinit var tvButton: TextView
    lateinit var tvButtonSecondary: TextView
    lateinit var ivExternal: ImageView

    init {
        tvTitle = view.findViewById(R.id.title)
        tvSubtitle = view.findViewById(R.id.subtitle)
        icIcon = view.findViewById(R.id.icon)
        tvButton = view.findViewById(R.id.button_0)
        tvButtonSecondary = view.findViewById(R.id.button_1)
        ivExternal = view.findViewById(R.id.external_icon)
        // With both listeners null, both buttons start GONE.
        setOnClickListener(clickListener, false, clickListenerSec)
        parent.addView(view)
        // The row stays hidden until a caller passes true to setVisible.
        setVisible(false)
    }

    fun setData(icon: Int,
                title: String,
                subtitle: String?,
                button: String? = null,
                buttonSecondary: String? = null) {
        tvTitle.text = title
        tvSubtitle.text = subtitle
        icIcon.setImageResource(icon)
        // Only the text is set here; a button with no listener stays GONE whatever text it gets.
        tvButton.text = button
        tvButtonSecondary.text = buttonSecondary
    }

    /**
     * Reorders the arguments and always clears the secondary button text, because buttonSecondary
     * falls back to null.
     */
    fun setData(title: String, subtitle: String?, icon: Int, button: String? = null) =
        setData(icon, title, subtitle, button)

    fun setOnClickListener(clickListener: View.OnClickListener?,
                           showExternalIcon: Boolean = false,
                           clickListenerSec: View.OnClickListener? = null) {
        tvButton.setOnClickListener(clickListener)
        tvButton.visibility = if (clickListener == null) View.GONE else View.VISIBLE
        ivExternal.visibility = if (showExternalIcon) View.VISIBLE else View.GONE
        tvButtonSecondary.setOnClickListener(clickListenerSec)
        tvButtonSecondary.visibility = if (clickListenerSec == null) View.GONE else View.VISIBLE
    }

    fun setVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden row takes no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
