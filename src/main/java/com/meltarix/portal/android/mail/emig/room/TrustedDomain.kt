package com.meltarix.portal.android.mail.emig.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One domain of the trusted-domains list, stored in lower case.
 */
@Entity(tableName = "trusted_domain")
data class TrustedDomain(
    @PrimaryKey val domain: String,
)
