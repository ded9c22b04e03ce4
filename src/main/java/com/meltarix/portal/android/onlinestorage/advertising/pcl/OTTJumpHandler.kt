package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.accounts.Account

import com.meltarix.portal.android.lib.ott.OttJump

/**
 * Wraps information about the operation of jumping into the browser with OTT (one time token).
 */
object OTTJumpHandler {

    /**
     * Brand is the same integer id used as key in LOGIN_URLS, where ids 0 and 5 map to the same
     * login URL.
     */
    data class OTTJumpModel(
        val androidAccount: Account,
        val brand: Int,
        val ottJump: OttJump,
        val loginUrl: String
    )

    // Login URL per brand id
    val LOGIN_URLS = mapOf(
        0 to "https://signin.portal-one.example/oauth2login",
        5 to "https://signin.portal-one.example/oauth2login",
        6 to "https://signin.portal-two.example/oauth2login",
        1 to "https://signin.portal-three.example/oauth2login",
        2 to "https://signin.portal-four.example/oauth2login"
    )
}
