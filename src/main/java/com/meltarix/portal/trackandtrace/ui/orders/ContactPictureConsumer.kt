/*
 * Takes a looked-up contact picture URI and, when it is present and non-null, has the holder load
 * it into the contact badge, passing along whether the trusted logo loader should be used. An
 * empty Optional or a null value leaves the badge unchanged.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.net.Uri
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.commons.trusteddialog.TrustedConfiguration
import com.meltarix.portal.mail.maillist.ui.contactview.TextDrawable
import timber.log.Timber

internal class ContactPictureConsumer(
        private val holder: ShoppingListMailItemViewHolder,
        private val drawable: TextDrawable,
        private val configuration: TrustedConfiguration
            ) : Function1<Optional<Uri?>, Unit> {
        override fun invoke(optional: Optional<Uri?>) {
            if (optional.isPresent) {
                Timber.i("Found contact picture uri %s", optional)
                val value: Uri? = optional.value
                val trustedAvatarUrl: String? = configuration.trustedAvatarUrl
                // True only when the trusted avatar is switched on and its URL is non-empty; for
                // example, showTrustedAvatar true with an empty URL gives false, so the default
                // loader is used.
                val useTrustedLogoImageLoader: Boolean = configuration.showTrustedAvatar && trustedAvatarUrl != null && trustedAvatarUrl.isNotEmpty()
                if (value != null) {
                    holder.loadPictureToCheckbox(value, drawable, useTrustedLogoImageLoader)
                }
            }
        }
}
