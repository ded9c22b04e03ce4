/*
 * Rejects a single-view UCL once the display info says it was shown. Null info counts as not
 * shown.
 */
package com.meltarix.portal.android.mail.ucl.validator

import com.meltarix.portal.android.mail.ucl.domain.DisplayInfo
import com.meltarix.portal.android.mail.ucl.domain.Ucl

class SingleViewValidator : Validator {

    override suspend fun isValid(ucl: Ucl, info: DisplayInfo?) =
        !(ucl.pcl.corePcl.singleView && info?.isShown ?: false)
}
