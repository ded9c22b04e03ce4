/*
 * Handles user actions on PCL messages shown in the online-storage file list, logging analytics
 * when a message is tapped or closed and turning action URIs into screens. executeAction chooses
 * by URI scheme: intent URIs start an activity from a fixed list, https URIs open a themed Custom
 * Tab, and ottjump URIs show an OTT jump progress dialog. The mutable fields are state the host
 * sets before use. pclActionCallback supplies the view model whose tracker and quota feed the
 * analytics, while pclMessage, fragmentManager, chromeTabColor and selectedAccount are read only
 * while executing URIs.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentManager
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.ott.OttJump
import com.meltarix.portal.android.lib.ott.OttJumpProgressFragment
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsUserInteractionBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import java.util.NoSuchElementException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Implements the PCL library's executor callbacks. context is used to start activities and resolve
 * the theme, and customTabsLauncher supplies the toolbar colour attribute, the browser package and
 * the external-URL fallback.
 */
class OnlineStoragePclActionExecutor(
    val context: Context,
    val customTabsLauncher: CustomTabsLauncher,
    handler: OTTJumpHandler,
    val okHttpClient: OkHttpClient
) : PCLActionExecutor {

    /**
     * Fully qualified activity class names that an intent-scheme URI may start. The URI host must
     * match one entry exactly; otherwise executeAction launches nothing but still returns true.
     */
    val whiteList = listOf(
        "com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity",
        "com.meltarix.portal.android.onlinestorage.search.SearchActivity",
    )

    /**
     * Must be set before an ottjump URI is executed, because executeAction dereferences it with !!
     * and throws NullPointerException while it is null.
     */
    var chromeTabColor: Int? = null
    /**
     * Has the same precondition as chromeTabColor: it is required for ottjump URIs, and the
     * progress dialog is shown on it.
     */
    var fragmentManager: FragmentManager? = null
    /**
     * When this is null, an ottjump URI builds no model, shows no dialog and still reports
     * success.
     */
    var selectedAccount: HostAccount? = null
    /**
     * Provides the view model used for analytics; while it is null, actionClicked and pclClosed do
     * nothing.
     */
    var pclActionCallback: AllFilesFragment? = null
    /**
     * Read by executeAction, not by the callbacks, which use their own parameter. It must be set
     * before a PhotoBackupActivationActivity URI runs; otherwise that URI returns false.
     */
    var pclMessage: PCLMessage? = null

    /**
     * Logs a tap event for only two kinds of message: ids ending in photobackup_all_files, which
     * are checked first, and the storage-exceeded campaign. Any other message is ignored.
     */
    override fun actionClicked(pclMessage: PCLMessage) {
        pclActionCallback?.let { callback ->
            val viewModel = callback.allFilesViewModel
            val trackerHelper = viewModel.trackerHelper
            if (pclMessage.id.endsWith("photobackup_all_files")) {
                val analytics = trackerHelper.analytics
                val interactionBuilder = AnalyticsUserInteractionBuilder("photobackup-activate-pcl")
                interactionBuilder.attributes(AnalyticsInteractionType.Tap, null, null)
                interactionBuilder.component {
                    attributes(label = "activation")
                }
                // Read after the component block so it carries the activation label set above. Its
                // fields are copied one by one into the UserInteractionInfo extra.
                val componentBuilder = interactionBuilder.componentBuilder
                analytics.logEvent(
                    AnalyticsEvent(
                        contentName = "root-folder",
                        type = BusinessEventType.USER_ACTION,
                        componentPath = null,
                        parent = "root-folder",
                        applicationArea = ApplicationArea.CLOUD,
                        extras = listOf(
                            UserInteractionInfo(
                                componentPath = componentBuilder.path,
                                componentLabel = componentBuilder.label,
                                componentName = componentBuilder.name,
                                componentResultState = componentBuilder.state,
                                eventType = interactionBuilder.interactionType?.type,
                                userAction = interactionBuilder.action,
                                userActionObject = interactionBuilder.actionObject,
                                componentVariant = componentBuilder.variant
                            ),
                            CloudListInfo(folderType = "root")
                        )
                    )
                )
            } else if (pclMessage.campaign == "premium_cloud_cloudstorageexceeded_pcl") {
                // The current quota value is sent as the component state string, so 95 becomes
                // "95"; a null value leaves the state null.
                val quotaPercentage = viewModel.quotaPercentage.value
                val analytics = trackerHelper.analytics
                analytics.logEvent(
                    AnalyticsEvent(
                        contentName = "root-folder",
                        type = BusinessEventType.USER_ACTION,
                        componentPath = null,
                        parent = "root-folder",
                        applicationArea = ApplicationArea.CLOUD,
                        extras = AnalyticsExtraBuilder().apply {
                            userInteraction("pcl.storage-extend-button") {
                                attributes(AnalyticsInteractionType.Tap, null, null)
                                component {
                                    state(quotaPercentage?.toString())
                                }
                            }
                            cloudListInfo(AnalyticsFolderType.Root)
                            premiumFunnelEntryPoint("premium_cloud_cloudstorageexceeded_pcl")
                            // The media code extra is added only when the upselling label builder
                            // returns one for the quota campaign.
                            trackerHelper.upsellingLabelBuilder.mediaCode(IapCampaign.QuotaPcl)?.let { mediaCode ->
                                mediaCode(mediaCode)
                            }
                        }.extras.toList()
                    )
                )
            }
        }
    }

    /**
     * Returns false only for action and unknown schemes, or when the backup activation screen
     * lacks pclMessage. Intent, https and ottjump URIs return true even if nothing was started.
     */
    override fun executeAction(uri: Uri): Boolean {
        when (uri.scheme) {
            "intent" -> {
                Timber.v("Intent defined for action: %s", uri)
                val clsName = uri.host
                // TextUtils.isEmpty also covers a URI with no host, where clsName is null.
                if (!TextUtils.isEmpty(clsName) && whiteList.contains(clsName)) {
                    val intent = Intent()
                    intent.setClassName(context, clsName)
                    // context may be a non-Activity context, and starting an activity from one
                    // needs a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = "info.layer.link"
                    // The backup activation screen also receives the message id and campaign from
                    // the pclMessage field. If that field is null, nothing is launched and false
                    // is returned.
                    if ("com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity" == clsName) {
                        pclMessage?.let {
                            intent.putExtra("info.layer.pcl.id", it.id)
                            intent.putExtra("info.layer.pcl.campaign", it.campaign) ?: run {
                                Timber.e("PCL Message was required but not set")
                                return false
                            }
                        } ?: run {
                            Timber.e("PCL Message was required but not set")
                            return false
                        }
                    }

                    // Every query parameter becomes a string extra of the same name; for example,
                    // ?source=pcl adds the extra source="pcl". These are put after the PCL extras,
                    // so a parameter with the same key replaces them.
                    val parameterNames = uri.queryParameterNames
                    for (name in parameterNames) {
                        intent.putExtra(name, uri.getQueryParameter(name))
                    }

                    // A missing activity is only logged; the method still returns true.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Timber.w(e, "No activity found")
                    }
                }
            }
            "https" -> {
                Timber.v("Intent defined for internet action: %s", uri)
                val theme = context.getTheme()
                val typedValue = TypedValue()
                // Resolves the launcher's colour attribute through theme references so
                // typedValue.data holds the colour; for example, data 0x00336699 becomes
                // 0xFF336699 after the OR below.
                theme.resolveAttribute(customTabsLauncher.colorAttr, typedValue, true)
                // Toolbar color is always fully opaque
                val toolbarColor = typedValue.data or 0xff000000.toInt()
                val builder = CustomTabsIntent.Builder()
                builder.setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build()
                )
                val intent = builder.build()
                val browserIntent = intent.intent
                // Starting an activity from a non-Activity context needs a new task.
                if (context !is Activity) {
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                // When no package is returned, the intent stays unbound and the system chooses the
                // handler.
                val packageName = customTabsLauncher.getChromePackageName(context, uri)
                if (packageName != null) {
                    browserIntent.setPackage(packageName)
                }

                try {
                    browserIntent.data = uri
                    context.startActivity(browserIntent, intent.startAnimationBundle)
                } catch (e: ActivityNotFoundException) {
                    customTabsLauncher.externalUrlLauncher.launchExternalUrl(uri.toString(), context)
                        .onFailure { Timber.w(e, "Could not launch chrome tab and the fallback") }
                }
            }
            "ottjump" -> {
                // The campaign query parameter may be absent, which gives a null campaign id. The
                // full URI string is passed unchanged as the jump URL.
                val campaignId = uri.getQueryParameter("campaign")
                val ottJumpUrl = uri.toString()
                val fragmentManager = this.fragmentManager!!
                val tabColor = this.chromeTabColor!!
                // getValue throws NoSuchElementException when the account's brand has no login
                // URL. That exception and an IllegalArgumentException from building the model are
                // reported as handled crashes and yield a null model, so no dialog is shown.
                val model = selectedAccount?.let { account ->
                    try {
                        OTTJumpHandler.OTTJumpModel(
                            account.androidAccount,
                            account.brand,
                            OttJump(ottJumpUrl, campaignId),
                            OTTJumpHandler.LOGIN_URLS.getValue(account.brand)
                        )
                    } catch (e: IllegalArgumentException) {
                        CrashInfo.submitHandledCrash(e)
                        null
                    } catch (e: NoSuchElementException) {
                        CrashInfo.submitHandledCrash(e)
                        null
                    }
                }

                // The dialog receives everything through its arguments bundle, and the title and
                // text use the same loading string. retainInstance keeps the fragment across
                // configuration changes.
                model?.let {
                    val fragment = OttJumpProgressFragment()
                    val arguments = Bundle()
                    arguments.putParcelable("account", it.androidAccount)
                    arguments.putInt("brand", it.brand)
                    arguments.putParcelable("ottJump", it.ottJump)
                    arguments.putString("loginUrl", it.loginUrl)
                    arguments.putInt("chromeTabColor", tabColor)
                    arguments.putInt("theme", 0)
                    arguments.putInt("titleRes", R.string.cloud_txt_loading)
                    arguments.putInt("textRes", R.string.cloud_txt_loading)
                    fragment.arguments = arguments
                    fragment.retainInstance = true
                    fragment.show(fragmentManager, "OTTJumpProgress")
                }
            }
            "action" -> {
                Timber.w("Not supported Action: %s", uri)
                return false
            }
            else -> {
                Timber.w("Scheme is not supported - %s", uri)
                return false
            }
        }
        return true
    }

    /**
     * Nothing is tracked or stored when a message becomes visible.
     */
    override fun pclShown(pclMessage: PCLMessage) {
    }

    /**
     * Only photo-backup messages react to closing: they are pushed back a week in the local PCL
     * database, and a close tap is logged.
     */
    override fun pclClosed(pclMessage: PCLMessage) {

        pclActionCallback?.let {
            val viewModel = it.allFilesViewModel
            if (pclMessage.id.endsWith("photobackup_all_files")) {
                val pclDatabase = PclDatabaseProvider.getInstance().getPclDatabase(viewModel.applicationContext, "OnlineStoragePcl.db")
                // The PCL becomes valid again one week from now, in seconds
                val validFromSeconds = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.SECONDS) +
                    7.toDuration(DurationUnit.DAYS).toLong(DurationUnit.SECONDS)
                // For example, closing at 1,000,000,000,000 ms gives 1,000,000,000 s plus 604,800
                // s, so validFromSeconds is 1,000,604,800. Messages not already stored in the
                // database are left untouched.
                if (pclDatabase.existsInDb(pclMessage.id)) {
                    pclDatabase.updateValidFromDate(pclMessage, validFromSeconds)
                }

                val analytics = viewModel.trackerHelper.analytics
                val interactionBuilder = AnalyticsUserInteractionBuilder("photobackup-activate-pcl")
                interactionBuilder.attributes(AnalyticsInteractionType.Tap, null, null)
                interactionBuilder.component {
                    attributes(label = "close")
                }
                // Has the same event shape as the activation tap in actionClicked, but with the
                // close label.
                val componentBuilder = interactionBuilder.componentBuilder
                analytics.logEvent(
                    AnalyticsEvent(
                        contentName = "root-folder",
                        type = BusinessEventType.USER_ACTION,
                        componentPath = null,
                        parent = "root-folder",
                        applicationArea = ApplicationArea.CLOUD,
                        extras = listOf(
                            UserInteractionInfo(
                                componentPath = componentBuilder.path,
                                componentLabel = componentBuilder.label,
                                componentName = componentBuilder.name,
                                componentResultState = componentBuilder.state,
                                eventType = interactionBuilder.interactionType?.type,
                                userAction = interactionBuilder.action,
                                userActionObject = interactionBuilder.actionObject,
                                componentVariant = componentBuilder.variant
                            ),
                            CloudListInfo(folderType = "root")
                        )
                    )
                )
            }
        }
    }

}
