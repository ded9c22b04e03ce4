/*
 * Bundles two unrelated callbacks in one Function1, and classId picks which one runs. Value 0
 * handles a PCL message for AllFilesFragment, and any other value handles a resource-name error
 * for ExternalShareFragment. For a message, it first logs an EXPOSE analytics event when the id or
 * campaign matches one of two cases. It then hands the message to the fragment's PclDisplayer,
 * while a null message hides the PCL view. For a name error, it hides the keyboard and shows a
 * snackbar for each known error, logging anything else. The held fragment must be the type its
 * branch casts to, and every path returns Unit.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.BusinessLabel
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer
import com.meltarix.portal.android.onlinestorage.explorer.tracker.AllFilesAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.explorer.tracker.AllFilesAnalyticsHelperLambda2
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import com.meltarix.portal.network.MailCommunicatorLambda19
import timber.log.Timber

/**
 * fragment is cast inside invoke, so its concrete type must match the branch that classId selects,
 * or the cast throws ClassCastException; 0 means the PCL branch and every other value the
 * name-error branch.
 */
class AllFilesFragmentLambda1(val fragment: Fragment, val classId: Byte) : Function1<Any?, Any> {

    override fun invoke(obj: Any?): Any {
        // classId selects which of the bundled callbacks runs
        when (this.classId.toInt()) {
            0 -> {
                val pCLMessage = obj as PCLMessage?
                val allFilesFragment = this.fragment as AllFilesFragment
                if (pCLMessage != null) {
                    val viewModel: AllFilesViewModel = allFilesFragment.allFilesViewModel
                    val trackerHelper: AllFilesAnalyticsHelper = viewModel.trackerHelper
                    // The id test uses endsWith, so any id with this suffix counts, and it runs
                    // before the campaign test, so a message matching both is logged only as the
                    // photo backup exposure.
                    if (pCLMessage.id.endsWith("photobackup_all_files")) {
                        val analyticsExtraBuilder = AnalyticsExtraBuilder()
                        analyticsExtraBuilder.userInteraction(BusinessLabel.UserInteraction("photobackup-activate-pcl"), MailCommunicatorLambda19(1.toByte()))
                        analyticsExtraBuilder.cloudListInfo(AnalyticsFolderType.Root)
                        trackerHelper.analytics.logEvent(AnalyticsEvent("root-folder", BusinessEventType.EXPOSE, null, "root-folder", ApplicationArea.CLOUD, analyticsExtraBuilder.extras.toList()))
                    } else if (pCLMessage.campaign == "premium_cloud_cloudstorageexceeded_pcl") {
                        // quotaPercentage is read at this moment and may be null; it is passed
                        // into the interaction label together with the pcl label.
                        val value: Int? = viewModel.quotaPercentage.value
                        val folderType = AnalyticsFolderType.Root
                        val analyticsExtraBuilder = AnalyticsExtraBuilder()
                        analyticsExtraBuilder.userInteraction(BusinessLabel.UserInteraction("pcl"), AllFilesAnalyticsHelperLambda2(0.toByte(), value))
                        analyticsExtraBuilder.cloudListInfo(folderType)
                        analyticsExtraBuilder.premiumFunnelEntryPoint("premium_cloud_cloudstorageexceeded_pcl")
                        // A media code is added only when the upselling builder returns one for
                        // the quota campaign; otherwise the event is logged without it.
                        val mediaCode: String? = trackerHelper.upsellingLabelBuilder.mediaCode(IapCampaign.QuotaPcl)
                        if (mediaCode != null) {
                            analyticsExtraBuilder.mediaCode(mediaCode)
                        }
                        trackerHelper.analytics.logEvent(AnalyticsEvent("root-folder", BusinessEventType.EXPOSE, null, "root-folder", ApplicationArea.CLOUD, analyticsExtraBuilder.extras.toList()))
                    }
                    // Display runs for every non-null message, whether or not an analytics event
                    // was logged above.
                    val pclDisplayer: PclDisplayer = allFilesFragment.pclDisplayer
                    val onlineStoragePclActionExecutor: OnlineStoragePclActionExecutor = allFilesFragment.onlineStoragePclActionExecutor
                    val childFragmentManager: FragmentManager = allFilesFragment.childFragmentManager
                    val pclItemView: PCLItemView = allFilesFragment.pclItemView
                    // z2 is true when the orientation is unchanged since lastKnownOrientation was
                    // stored, e.g. portrait both times, and false after a rotation; displayPcl
                    // receives it as its fifth argument.
                    val z2 = allFilesFragment.lastKnownOrientation == allFilesFragment.resources.configuration.orientation
                    val pclItemView2: PCLItemView = allFilesFragment.pclItemView
                    // The last argument is the colorToolbar attribute, resolved through the PCL
                    // item view itself.
                    pclDisplayer.displayPcl(pCLMessage, onlineStoragePclActionExecutor, childFragmentManager, pclItemView, z2, pclItemView2.resolveColorAttribute(R.attr.colorToolbar))
                } else {
                    // A null message means there is nothing to show, so the view is set to 8
                    // (View.GONE), which also releases its layout space.
                    allFilesFragment.pclItemView.visibility = 8
                }
                return Unit
            }
            else -> {
                val resourceNameError = obj as ResourceNameError?
                val externalShareFragment = this.fragment as ExternalShareFragment
                // The keyboard is hidden for every error value, including null and unknown ones,
                // before any message is shown.
                SoftwareKeyboardManager.hideSoftwareKeyboard(externalShareFragment.activity)
                // Each known error maps to its own string on the fragment's snackbar; null or any
                // other value only writes an error log and shows nothing.
                when (resourceNameError) {
                    ResourceNameError.EMPTY -> externalShareFragment.cloudSnackbar.show(externalShareFragment.requireView(), R.string.cloud_error_empty_name_not_allowed)
                    ResourceNameError.NOT_VALID -> externalShareFragment.cloudSnackbar.show(externalShareFragment.requireView(), R.string.cloud_name_not_valid)
                    ResourceNameError.TOO_LONG -> externalShareFragment.cloudSnackbar.show(externalShareFragment.requireView(), R.string.cloud_name_too_long)
                    else -> Timber.e("Unknown error type: %s", resourceNameError)
                }
                return Unit
            }
        }
    }
}
