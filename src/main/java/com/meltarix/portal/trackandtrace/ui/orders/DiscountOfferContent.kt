/*
 * Renders, inside the app theme, a full-width row holding at most one discount offer: the mail's
 * first trusted offer, with its description, code, days left and expiry flag. With no trusted
 * offers the row is composed but stays empty.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.mail.maillist.ui.DiscountOffer
import com.meltarix.portal.trackandtrace.MailRepresentation
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * Shows the first trusted discount offer of the mail, if there is one.
 */
@Composable
internal fun DiscountOfferContent(representation: MailRepresentation) {
    LooksTheme {
        val trustedDiscountOffers = representation.trustedDiscountOffers
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            if (trustedDiscountOffers.isNotEmpty()) {
                val trustedDiscountOffer = trustedDiscountOffers.firstOrNull()
                if (trustedDiscountOffer != null) {
                    val description = trustedDiscountOffer.description
                    val discountCode = trustedDiscountOffer.discountCode
                    // May be null, in which case the day count passed below becomes -1.
                    val availabilityEnds = trustedDiscountOffer.availabilityEnds
                    // Days left are the whole days between now and the end date, truncated toward
                    // zero. An end 36 hours ahead gives 1, an end 12 hours ago gives 0, and an end
                    // three days ago gives -3.
                    DiscountOffer(
                        description,
                        discountCode,
                        if (availabilityEnds != null) ChronoUnit.DAYS.between(
                            LocalDateTime.now(),
                            availabilityEnds
                        ).toInt() else -1,
                        trustedDiscountOffer.isExpired
                    )
                }
            }
        }
    }
}
