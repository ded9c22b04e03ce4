/*
 * Runs the injected validators and passes a UCL only if every one accepts it. An empty set passes.
 */
package com.meltarix.portal.android.mail.ucl.validator

import com.meltarix.portal.android.mail.ucl.domain.DisplayInfo
import com.meltarix.portal.android.mail.ucl.domain.Ucl
import javax.inject.Inject

import timber.log.Timber

class ValidatorManager @Inject constructor(
    val validators: Set<@JvmSuppressWildcards Validator>
) {

    /**
     * all stops at the first failure, so later validators are not called. The failing validator,
     * display info and UCL are logged.
     */
    suspend fun validateUcl(ucl: Ucl, displayInfo: DisplayInfo?): Boolean =
        validators.all { validator ->
            validator.isValid(ucl, displayInfo).also { validated ->
                if (!validated) {
                    Timber.tag("UCL").d("Validation failed: $validator")
                    Timber.tag("UCL").d("Validation failed: $displayInfo")
                    Timber.tag("UCL").d("Validation failed: $ucl")
                }
            }
        }
}
