/*
 * Reads the Play install referrer through a one-shot client connection, takes its utm_campaign
 * parameter and stores it in preferences. Once a value is stored, later calls skip the read.
 * getInstallReferralPixelLabel formats the stored value as a tracking label, so a campaign appears
 * there only after persistReferralCampaign has stored one.
 */
package com.meltarix.portal.android.mail.login.application

import android.content.SharedPreferences
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private const val PREF_REFERRAL_CAMPAIGN = "install_referral_campaign"
private const val CAMPAIGN_PARAMETER = "utm_campaign"
private const val PIXEL_LABEL = "campaign=%s"

/**
 * Reads the Play install referrer once, keeps its campaign, and gives it to the login tracking as
 * a pixel label.
 */
class InstallReferrerHelper(
    private val installReferrerClient: InstallReferrerClient,
    private val preferences: SharedPreferences,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Any stored value, even an empty campaign, stops further reads. When no referrer can be read,
     * nothing is stored and the next call tries again.
     */
    suspend fun persistReferralCampaign() {
        if (preferences.contains(PREF_REFERRAL_CAMPAIGN)) return
        val referrer = readInstallReferrer() ?: return
        // The referrer is a bare query string, so a "?" is put in front to parse it;
        // "utm_source=a&utm_campaign=spring" gives "spring", and a missing parameter stores "".
        val campaign = Uri.parse("?$referrer").getQueryParameter(CAMPAIGN_PARAMETER).orEmpty()
        preferences.edit().putString(PREF_REFERRAL_CAMPAIGN, campaign).apply()
    }

    /**
     * "campaign=<campaign>", or "campaign=" when no campaign is known.
     */
    suspend fun getInstallReferralPixelLabel(): String = withContext(dispatcher) {
        // Runs on the given dispatcher. With nothing stored yet the label is "campaign=".
        PIXEL_LABEL.format(preferences.getString(PREF_REFERRAL_CAMPAIGN, null).orEmpty())
    }

    /**
     * Turns the listener callbacks into one suspend call, which yields null on a non-OK response,
     * an exception or a disconnect.
     */
    private suspend fun readInstallReferrer(): String? = suspendCancellableCoroutine { continuation ->
        installReferrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                val referrer = try {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        installReferrerClient.installReferrer.installReferrer
                    } else {
                        null
                    }
                } catch (exception: Exception) {
                    loginModuleAdapter.submitHandledCrash(exception, "Reading the install referrer failed")
                    null
                } finally {
                    // The connection is ended in every setup outcome, before the coroutine
                    // resumes.
                    installReferrerClient.endConnection()
                }
                // The isActive check keeps a cancelled or already resumed continuation from being
                // resumed again.
                if (continuation.isActive) continuation.resume(referrer)
            }

            override fun onInstallReferrerServiceDisconnected() {
                if (continuation.isActive) continuation.resume(null)
            }
        })
    }
}
