/*
 * Recognizes IAP landing-page URIs and starts the upselling flow they describe, using
 * UpsellingPerformer both for availability checks and for the launch. A URI counts as IAP when its
 * uppercased host equals HOST. Its entrypoint and optional campaign query parameters become a
 * PclEntryPoint. setupIap passes the activity result caller and fragment manager to the
 * performer's launcher setup. execute runs asynchronously in its own scope, so its outcome is only
 * logged, never returned.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase.pcl

import android.net.Uri

import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager

import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

class PclIapActionExecutor(private val upsellingPerformer: UpsellingPerformer, private val coroutineScope: CoroutineScope) {

    /**
     * A SupervisorJob keeps the scope usable after one launched check fails, so later execute
     * calls still run.
     */
    constructor(upsellingPerformer: UpsellingPerformer) : this(upsellingPerformer, CoroutineScope(SupervisorJob()))

    companion object {
        const val HOST = "IAP_LANDING_PAGE"

        const val QUERY_PARAM_ENTRYPOINT = "entrypoint"
        const val QUERY_PARAM_CAMPAIGN = "campaign"
    }

    fun setupIap(activityResultCaller: ActivityResultCaller, fragmentManager: FragmentManager) {
        upsellingPerformer.setupIapLauncher(activityResultCaller, fragmentManager)
    }

    fun isIapAction(action: Uri): Boolean {
        // For example, host "iap_landing_page" matches, and a URI with no host yields false.
        return HOST == action.host?.uppercase()
    }

    fun execute(uri: Uri) {
        val entryPoint = uri.convertToEntryPoint()
        if (entryPoint != null) {
            // Availability is checked again at launch time, because the entrypoint may no longer
            // be offered.
            coroutineScope.launch {
                if (isIapAvailable(entryPoint)) {
                    upsellingPerformer.startIapFlowFromPcl(entryPoint)
                } else {
                    Timber.w("Trying to launch IAP from PCL but entrypoint is no more available")
                }
            }
        } else {
            Timber.d("PCL IAP Entrypoint was null, cant upsell")
        }
    }

    private fun Uri.convertToEntryPoint(): UpsellingEntryPoint.PclEntryPoint? {
        val entryPoint = getQueryParameter(QUERY_PARAM_ENTRYPOINT)
        val campaign = getQueryParameter(QUERY_PARAM_CAMPAIGN)

        // For example, "?entrypoint=home&campaign=x" gives PclEntryPoint("home", "x"). A missing
        // campaign stays null, and a missing entrypoint gives null.
        return entryPoint?.let { UpsellingEntryPoint.PclEntryPoint(entryPoint, campaign) }
    }

    suspend fun isIapAllowedForUri(uri: Uri): Boolean {
        val entryPoint = uri.convertToEntryPoint()
        // A URI without an entrypoint counts as not allowed.
        return entryPoint?.let { isIapAvailable(it) } ?: false
    }

    private suspend fun isIapAvailable(entryPoint: UpsellingEntryPoint.PclEntryPoint): Boolean {
        return upsellingPerformer.isIapUpsellingAvailable(entryPoint)
    }
}
