package com.meltarix.portal.android.mail.advertising.domain.model.targeting

/**
 * The account holder's gender as ad targeting knows it; UNKNOWN when the account gives none.
 */
enum class Gender {
    MALE,
    FEMALE,
    UNKNOWN
}
