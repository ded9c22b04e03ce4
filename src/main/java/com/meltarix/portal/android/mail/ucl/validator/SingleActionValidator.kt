/*
 * Rejects a single-action UCL once the display info records a user action. Null info passes.
 */
package com.meltarix.portal.android.mail.ucl.validator

import com.meltarix.portal.android.mail.ucl.domain.DisplayInfo
import com.meltarix.portal.android.mail.ucl.domain.Ucl

class SingleActionValidator : Validator {

    override suspend fun isValid(ucl: Ucl, info: DisplayInfo?): Boolean {
        return !(ucl.pcl.corePcl.singleAction && info?.userAction != null)
    }
}
