package com.meltarix.portal.core.restmail

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.network.responses.QuotaResponse
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Wrapper class for quota values.
 */
class MailAccountQuota(
        maxMailSizeBytes: DigitalStorage,
        currentMailCount: Long,
        maxMailCount: Long,
        currentSize: DigitalStorage,
        maxSize: DigitalStorage,
    ) {
    /** The maximum mail size in bytes. */
    val maxMailSizeBytes: DigitalStorage = maxMailSizeBytes

    /**
     * The count of all mails.
     */
    val currentMailCount: Long = currentMailCount

    /** Max number of mails. */
    val maxMailCount: Long = maxMailCount

    /** Current sizes of all mails in the mailbox in bytes. */
    val currentSize: DigitalStorage = currentSize

    /** Quota for the mailbox, in bytes. */
    val maxSize: DigitalStorage = maxSize

    /**
     * The fill ratio of the mail storage. Values between 0-1
     */
    val mailStorageFullPercentage: Float?

    /**
     * The mail storage full in percent, rounded to two decimal places
     */
    val mailStorageFullPercentageFormatted: Float?

    /**
     * Convenience method. Calculates the currently unused space in bytes by subtracting
     * [currentSize] from [maxSize].
     */
    val freeSpace: DigitalStorage

    constructor(response: QuotaResponse) : this(
        response.send.maxMailSizeBytes.toStorageSize(),
        response.mailBox.mail.currentMailCount,
        response.mailBox.mail.maxMailCount,
        response.mailBox.size.currentSizeBytes.toStorageSize(),
        response.mailBox.size.maxSizeBytes.toStorageSize(),
    )

    /**
     * This block must stay above maxMailStorageSize, whose initializer reads freeSpace; Kotlin
     * runs property initializers and init blocks in declaration order.
     */
    init {
        // If either size is infinite there is no fill ratio, and free space is infinite too.
        val storageInfinite =
            this.currentSize.inBytes == DigitalStorage.INFINITE || this.maxSize.inBytes == DigitalStorage.INFINITE

        mailStorageFullPercentage =
            if (storageInfinite) null
            else {
                // Reached only when neither size is infinite; a zero or negative maxSize throws
                // IllegalArgumentException, so construction fails.
                require(maxSize.inBytes > 0) { "storage unit $maxSize must be a positive value to perform division" }
                (currentSize.toDouble(DigitalStorageUnit.BYTES) / maxSize.toDouble(DigitalStorageUnit.BYTES)).toFloat()
            }
        // Null stays null. Example: a ratio of 0.1234567 times 1,000,000 rounds to 123457, and
        // dividing by 10,000 gives 12.3457.
        mailStorageFullPercentageFormatted = mailStorageFullPercentage?.times(1000000)?.roundToInt()?.div(10000.0f)

        freeSpace = if (storageInfinite) {
            DigitalStorage(DigitalStorage.INFINITE)
        } else {
            val value = maxSize.inBytes - currentSize.inBytes
            // If currentSize exceeds maxSize the result is raised to zero, e.g. 120 bytes used of
            // a 100-byte quota gives 0 free.
            DigitalStorage(max(value, DigitalStorage(0L).inBytes))
        }
    }


    /**
     * Max mail storage size based on account mail size and available free space
     */
    val maxMailStorageSize: DigitalStorage = DigitalStorage(min(maxMailSizeBytes.inBytes, freeSpace.inBytes))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailAccountQuota) return false
        // Only the five constructor values are compared, since the derived values follow from
        // them.
        return maxMailSizeBytes == other.maxMailSizeBytes &&
                currentMailCount == other.currentMailCount &&
                maxMailCount == other.maxMailCount &&
                currentSize == other.currentSize &&
                maxSize == other.maxSize
    }

    override fun hashCode(): Int {
        var result = maxMailSizeBytes.hashCode()
        result = 31 * result + currentMailCount.hashCode()
        result = 31 * result + maxMailCount.hashCode()
        result = 31 * result + currentSize.hashCode()
        result = 31 * result + maxSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "MailAccountQuota(" +
                "maxMailSizeBytes=$maxMailSizeBytes, " +
                "currentMailCount=$currentMailCount, " +
                "maxMailCount=$maxMailCount, " +
                "currentSize=$currentSize, " +
                "maxSize=$maxSize)"
    }

    companion object {
        /**
         * Formats accountName and accountType to preferenceKey with following format.
         *
         * @param accountName account name.
         * @param accountType account type.
         * @return Key syntax: "accountType.accountName".
         */
        fun toPreferenceKey(accountName: String?, accountType: String): String {
            // A null accountName appears as the text "null", giving "accountType.null".
            return "$accountType.$accountName"
        }
    }
}
