/*
 * Checks a tapped action link and either resolves it through anaResolver or falls back to
 * actionDelegate. Each click launches a coroutine in viewModelScope, and a resolved link is
 * emitted on pclActions for a collector to act on. Both lateinit dependencies must be assigned
 * before the first click.
 */
package com.meltarix.android.pcl.ui

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.ana.uri.AnaUriType
import com.meltarix.portal.android.mail.ana.uri.toTargetUri

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Pcl view model to handle action.
 */
class PCLItemViewModel : ViewModel() {
    /**
     * With no replay and one extra buffer slot that drops the oldest value, emit never suspends.
     * An action emitted while nobody collects is lost.
     */
    val pclActions = MutableSharedFlow<PCLViewModelAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    lateinit var anaResolver: AnaGeneralResolver
    lateinit var actionDelegate: PCLActionDelegate

    /**
     * A link passes only if it is non-null, uses http or https, has a non-blank host and, for
     * ACTION or UPDATE hosts, has at least two path segments. Any failed check runs the fallback
     * instead of resolving.
     */
    fun actionButtonClick(pclMessage: PCLMessage, pclActionType: PclActionType) {
        viewModelScope.launch {

            val link: String? = when (pclActionType) {
                PclActionType.FirstAction -> pclMessage.firstAction
                PclActionType.SecondAction -> pclMessage.secondAction
            }

            if (link == null) {
                executeFallbackAction(pclMessage, pclActionType)
                return@launch
            } else {
                val uri = Uri.parse(link)
                val scheme = uri.scheme
                // For example, a mailto: link, or a bare string that parses with no scheme, fails
                // here.
                if (scheme == null || !scheme.equals("https", ignoreCase = true) && !scheme.equals(
                        "http",
                        ignoreCase = true
                    )
                ) {
                    executeFallbackAction(pclMessage, pclActionType)
                    return@launch
                }
                var host = uri.host
                if (host == null || host.isBlank()) {
                    executeFallbackAction(pclMessage, pclActionType)
                    return@launch
                }

                val anaUriType = AnaUriType.from(host)
                if (anaUriType == AnaUriType.ACTION || anaUriType == AnaUriType.UPDATE) {
                    // For example, an ACTION host followed by a single path segment takes the
                    // fallback.
                    if(uri.pathSegments.size<2){
                        executeFallbackAction(pclMessage, pclActionType)
                        return@launch
                    }
                }


            }

            // This is reached only after every check passed, so link is non-null here. Resolution
            // runs with no extra parameters.
            val resolutionResult = anaResolver.resolve(link.toTargetUri(), emptyMap())
            pclActions.emit(PCLViewModelAction.AnaAction(resolutionResult, pclMessage, pclActionType))
        }
    }

    /**
     * The delegate handles the first action entirely. The second action runs only when its link is
     * non-empty, and it is reported to tracking only when both the tracking delegate and the
     * message's tracking data exist.
     */
    fun executeFallbackAction(pclMessage: PCLMessage, type: PclActionType) {
        when (type) {
            PclActionType.FirstAction -> actionDelegate.executeFirstAction(pclMessage)
            PclActionType.SecondAction ->
                actionDelegate.let {
                    val pclTracking2Delegate = it.pclTracking2Delegate

                    if (!StringUtils.isEmpty(pclMessage.secondAction)) {
                        it.executeAction(pclMessage, pclMessage.secondAction)
                        val trackingData = pclMessage.uclTrackingData
                        if (pclTracking2Delegate != null && trackingData != null) {
                            pclTracking2Delegate.actionExecuted(trackingData, pclMessage.secondAction)
                        }
                    }
                }
        }
    }
}
