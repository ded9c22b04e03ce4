package com.meltarix.portal.android.mail.ucl.validator

import com.meltarix.portal.android.mail.ucl.domain.DisplayInfo
import com.meltarix.portal.android.mail.ucl.domain.Ucl

/**
 * Returning false rejects the UCL, because ValidatorManager requires every validator to return
 * true.
 */
interface Validator {
    /**
     * Class is responsible to assure that the provided [Ucl] is truly satisfying the rules
     * It is possible to send a [DisplayInfo] which will give us more badge data context
     */
    suspend fun isValid(ucl: Ucl, info: DisplayInfo?): Boolean
}
