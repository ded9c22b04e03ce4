/*
 * Glide listener that hides the trusted seal view when loading the seal fails and leaves
 * successful loads to Glide's default handling.
 */
package com.meltarix.portal.mailview.ui

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Hides the trusted seal view when loading the seal fails.
 */
internal class TrustedSealLoadListener(
    private val fragment: MailViewFragment
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        fragment.trustedSealView.visibility = View.GONE
        // Returning true marks the failure as handled, so Glide does not apply its own error
        // handling to the target.
        return true
    }

    override fun onResourceReady(
        seal: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false
    }

}
