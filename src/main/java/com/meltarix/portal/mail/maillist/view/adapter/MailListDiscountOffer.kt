/*
 * Renders the first discount offer of a mail item, and renders nothing when the item has none.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import androidx.compose.runtime.Composable
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.ui.DiscountOffer
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

@Composable
fun MailListDiscountOffer(item: MailListMailItem) {
    with(item.discountOffers.firstOrNull() ?: return) {
        // Remaining days count whole days from now to the end time, with any partial day dropped,
        // so 2.5 days ahead gives 2; with no end time the value is -1.
        DiscountOffer(
            description = description,
            code = discountCode,
            remainingDays = availabilityEnds?.let { ChronoUnit.DAYS.between(LocalDateTime.now(), it).toInt() } ?: -1,
            hideOffer = isExpired,
        )
    }
}
