/*
 * Implements a two-mode Function1 whose behavior depends on the kind byte, with target holding the
 * captured object for that mode. Mode 0 ignores its argument and returns a view model from the
 * factory. Other modes treat the argument as an Optional and return Unit. Callers must pass a
 * target type that matches the kind, or the casts throw ClassCastException.
 */
package com.meltarix.portal.android.profile.di

import android.net.Uri
import com.bumptech.glide.Glide
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.profile.ui.ProfileViewModel
import com.meltarix.portal.android.profile.ui.ProfileViewModel_Factory
import com.meltarix.portal.ui.attachment.bottomview.MailViewAttachmentViewHolder

/**
 * Shared function object: kind 0 creates a [ProfileViewModel] from the captured factory,
 * any other kind loads the optional thumbnail URI into the captured attachment view holder.
 */
class ProfileComponentModuleExternalSyntheticLambda0(
    @JvmField val kind: Byte,
    @JvmField val target: Any?
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val factory = target as ProfileViewModel_Factory
                return factory.get() as ProfileViewModel
            }
            else -> {
                val holder = target as MailViewAttachmentViewHolder
                val optimizedUri = argument as Optional<*>
                val value = optimizedUri.value
                // An empty Optional skips loading and leaves the thumbnail view unchanged.
                if (value != null) {
                    val uri = value as Uri
                    Glide.with(holder.itemView.context)
                        .load(uri)
                        .centerInside()
                        .into(holder.thumbIconImageView)
                }
                return Unit
            }
        }
    }
}
