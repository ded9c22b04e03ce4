/*
 * Shows a promotional banner as Compose content inside a Fragment. onCreate copies the title,
 * detail, footer text and icon from the fragment arguments into fields and takes the parent
 * fragment as the click listener. onCreateView reads those fields, so arguments must be set before
 * the fragment is created. The banner background comes from the LooksTheme surface color.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.alpha
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LooksTheme

class AdBannerFragment : Fragment() {

    @DrawableRes
    var iconResId: Int = 0

    var title: String = ""
    var detail: String = ""
    var clickableFooter: String = ""

    lateinit var callback: OnBannerClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireArguments().let {
            // getString gives null for a missing key, and error() then throws
            // IllegalStateException, so the fragment cannot be created without "title", "detail"
            // or "clickable_footer".
            title = it.getString("title") ?: error("Required value was null.")
            detail = it.getString("detail") ?: error("Required value was null.")
            clickableFooter = it.getString("clickable_footer") ?: error("Required value was null.")
            // getInt returns 0 for a missing key, so the check rejects both a missing icon and an
            // explicit 0 with IllegalStateException.
            iconResId = it.getInt("icon_res_id").also { id -> check(id != 0) }
        }

        (parentFragment as? OnBannerClickListener)?.let {
            // The listener comes from the parent fragment, not the host activity. It is assigned
            // only when that parent implements OnBannerClickListener.
            callback = it
        }
    }

    @SuppressLint("UseKtx")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        LooksTheme {
            val colors = LocalLooksColors.current
            val containerColorInt = colors.surface.toArgb()
            // toArgb gives a packed ARGB int, and Color.argb rebuilds it channel by channel. For
            // example, 0x80FF0000 splits into alpha 128, red 255, green 0 and blue 0, which gives
            // the same int back.
            val containerColor = Color.argb(
                containerColorInt.alpha,
                containerColorInt.red,
                containerColorInt.green,
                containerColorInt.blue,
            )
            AdBanner(
                iconRes = iconResId,
                headline = title,
                description = detail,
                footer = clickableFooter,
                gradientColor = containerColor,
                listener = callback
            )
        }
    }
}
