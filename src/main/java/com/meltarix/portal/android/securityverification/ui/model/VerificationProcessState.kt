/*
 * Models the stages of a security verification flow: Initial, Skipped, Started and Finished.
 * Started carries everything the UI needs: account, brand, user, subtype, source, process UUID,
 * optional metadata, the current screen and a running flag.
 */
package com.meltarix.portal.android.securityverification.ui.model

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.type.SecurityInitiatingSource
import com.meltarix.portal.android.securityverification.type.SecuritySubtype

sealed interface VerificationProcessState {
    data object Skipped : VerificationProcessState

    /**
     * metadata may be null, in which case the warning screen shows no login card.
     * isVerificationRunning toggles the loading indicator and disables the buttons.
     */
    data class Started(
        val accountId: AccountId,
        val brand: AccountBrand,
        val userName: String,
        val securitySubtype: SecuritySubtype,
        val initiatingSource: SecurityInitiatingSource,
        val confirmationProcessUuid: String,
        val metadata: String?,
        val currentScreen: VerificationScreenContext,
        val isVerificationRunning: Boolean,
    ) : VerificationProcessState {
        /**
         * Every branch evaluates to Unit, so construction never fails. The nested exhaustive whens
         * only make the compiler require a branch for any new subtype or initiating source.
         */
        init {
            when (securitySubtype) {
                SecuritySubtype.UNVERIFIED_LOGIN -> when (initiatingSource) {
                    SecurityInitiatingSource.PUSH_NOTIFICATION -> Unit
                    SecurityInitiatingSource.PROMPT -> Unit
                }
                SecuritySubtype.SUSPICIOUS_LOGIN -> Unit
            }
        }
    }

    data object Finished : VerificationProcessState

    data object Initial : VerificationProcessState
}
