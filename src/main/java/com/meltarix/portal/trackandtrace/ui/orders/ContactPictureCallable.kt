/*
 * Defers the contact picture lookup for one address and configuration behind a Callable, so the
 * holder's ContactBadgeHelper is only asked when call() runs.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.net.Uri
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.commons.trusteddialog.TrustedConfiguration
import java.util.concurrent.Callable

internal class ContactPictureCallable(
        private val holder: ShoppingListMailItemViewHolder,
        private val contactAddress: String,
        private val configuration: TrustedConfiguration
            ) :
    Callable<Optional<Uri>> {
        override fun call(): Optional<Uri> {
            // Keeps no result of its own, so every call repeats the lookup with the same address
            // and configuration.
            return holder.contactBadgeHelper.createContactPictureOptional(contactAddress, configuration)
        }
}
