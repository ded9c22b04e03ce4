package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.accounts.Account
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.ott.OttJumpProgressFragment
import com.meltarix.portal.android.onlinestorage.module.R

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

    /**
     * Opens url with a one time token of the account, as the PCL "ottjump" action does, showing
     * a progress dialog while the token is fetched.
     */
    fun doOTTJump(
        url: String,
        campaignId: String,
        account: HostAccount,
        fragmentManager: FragmentManager,
        @ColorInt chromeTabColor: Int,
    ) {
        OttJumpProgressFragment.newInstance(
            account.androidAccount, account.brand, OttJump(url, campaignId), LOGIN_URLS.getValue(account.brand),
            chromeTabColor, R.string.cloud_txt_loading, R.string.cloud_txt_loading, 0,
        ).show(fragmentManager, "OTTJumpProgress")
    }
}
