/*
 * Room table holding at most one discount offer per mail, with rows deleted along with their mail.
 * Expiry is worked out on each read from the current clock, and an offer without an end time
 * counts as lasting 14 whole days from its start.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

@Entity(
    tableName = "TrustedDialogDiscountOffers",
    foreignKeys = [
        ForeignKey(
            entity = MailEntity::class,
            parentColumns = ["id"],
            childColumns = ["mailId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["mailId"], unique = true)]
)
data class TrustedDialogDiscountOfferEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val mailId: Long,
    val description: String,
    val discountCode: String,
    val availabilityStarts: LocalDateTime,
    val availabilityEnds: LocalDateTime?
) {
    val isExpired: Boolean
        get() {
            val today: LocalDateTime = LocalDateTime.now()
            // With an end time, the offer expires as soon as now passes it. Without one, whole
            // days are truncated: 14 days and 23 hours gives 14, which is not over 14, so the
            // offer only counts as expired from day 15.
            return if (availabilityEnds != null) {
                // availabilityEnds is set
                today.compareTo(availabilityEnds) > 0
            } else {
                // now is more than 14 days after availabilityStarts
                ChronoUnit.DAYS.between(availabilityStarts, today) > 14
            }
        }

    /**
     * Whole days left until the offer expires by the same rule; negative once it has expired.
     */
    val remainingDays: Int
        get() {
            val today: LocalDateTime = LocalDateTime.now()
            return if (availabilityEnds != null) {
                // The day count is truncated toward zero, so 10 hours before the end and 10 hours
                // after it both give 0.
                ChronoUnit.DAYS.between(today, availabilityEnds).toInt()
            } else {
                // Using the same whole-day count as isExpired, an offer that started 3 days ago
                // gives 11, and on day 15 it gives -1.
                14 - ChronoUnit.DAYS.between(availabilityStarts, today).toInt()
            }
        }
}
