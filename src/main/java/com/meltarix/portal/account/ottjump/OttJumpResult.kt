/*
 * Outcome of an OTT jump: the built URL, or a bare error.
 */
package com.meltarix.portal.account.ottjump

sealed interface OttJumpResult {

    data class Success(
        val url: String
    ) : OttJumpResult

    object Error : OttJumpResult

}
