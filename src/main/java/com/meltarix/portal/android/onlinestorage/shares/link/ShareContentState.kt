/*
 * Lists every state of loading a share's contents as a sealed hierarchy, so a `when` over it can
 * be checked for completeness.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

sealed class ShareContentState() {
    data class LOADING(val initial: Boolean) : ShareContentState()
    data class LOADED(val resources: List<Resource>) : ShareContentState()
    object REQUIRE_PIN : ShareContentState()
    object WRONG_PIN : ShareContentState()
    /**
     * Nesting the error kinds under ERROR lets one branch catch any error while still telling the
     * kinds apart.
     */
    sealed class ERROR : ShareContentState() {
        object NOT_FOUND : ERROR()
        object EXPIRED_SHARE : ERROR()
        object CONNECTION_PROBLEM : ERROR()
        object NOT_FOUND_CONNECTED : ERROR()
        object UNKNOWN : ERROR()
    }
}
