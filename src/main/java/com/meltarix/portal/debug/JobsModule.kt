/*
 * Debug drawer entry whose buttons trigger background jobs and seed test data by hand. Most
 * buttons enqueue or schedule workers right away. One runs the config command through
 * RxCommandExecutor, and one opens DebugSmartInboxWizardConfigActivity. The local PCL buttons
 * write a test message straight into the local PCL database and then tell the user to check the
 * mail list. The job toasts only confirm that a run was requested, not its outcome.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.mail.mobile.android.mail.R
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.local.LocalPclIdProvider
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter
import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.pcl.PCLDisplayFilter
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.pcl.local.GenericDisplayFilterProvider
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker
import com.meltarix.portal.worker.LocalPCLWorker
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker

class JobsModule(
        private val context: Context,
        private val rxCommandExecutor: RxCommandExecutor,
        private val cocosCommandProvider: CocosCommandProvider,
        private val accountManager: AccountManager,
) : DebugDrawerActionAdapter() {
    override fun onCreateActionView(
            inflater: LayoutInflater,
            parent: ViewGroup,
    ): View {

        // All click listeners are bound here, and the module keeps no view references, so each
        // inflated view works on its own.
        val view = inflater.inflate(R.layout.debug_module_jobs, parent, false)

        view.findViewById<View>(R.id.start_pcl_job).setOnClickListener { startPCLJob() }

        // The four show buttons differ only in message text, title and filter; each replaces the
        // same per-account test message.
        view.findViewById<View>(R.id.show_local_pcl).setOnClickListener {
            showLocalPCL("Test PCL text displayed before\nand some text after the to see how it behaves.")
        }

        view.findViewById<View>(R.id.show_local_pcl_bulletpoints).setOnClickListener {
            showLocalPCL(bulletPointsMessage(), "Sample Mobilfunktarif")
        }

        view.findViewById<View>(R.id.show_local_pcl_bulletpoints_filtered).setOnClickListener {
            showLocalPCL(bulletPointsMessage(), "Filtered PCL", filter = isEsimCapableFilter())
        }

        view.findViewById<View>(R.id.show_local_pcl_mix).setOnClickListener {
            showLocalPCL(
                    "Test PCL text displayed before bullets\n" + bulletPointsMessage() + "some text after the bullet points to see how it behaves.",
                    "Sample Mobilfunktarif"
            )
        }

        view.findViewById<View>(R.id.start_local_pcl_job).setOnClickListener { startLocalPclJob() }

        view.findViewById<View>(R.id.start_config_dl_job).setOnClickListener { startConfigDownload() }
        view.findViewById<View>(R.id.start_onboarding_wizard_config_dl_job).setOnClickListener { startOnboardingWizardConfigDownload() }
        view.findViewById<View>(R.id.start_smart_wizard_config).setOnClickListener { startSmartInboxWizardConfig() }
        view.findViewById<View>(R.id.start_trusted_dialog_config).setOnClickListener { startTrustedDialogConfig() }

        return view
    }

    /**
     * Builds the same mail-list, default-account filter as the fallback in showLocalPCL but with
     * isEsimCapable set to true. Unlike that fallback, it tolerates a missing default account by
     * leaving accountUuid null, although showLocalPCL itself returns early in that case.
     */
    private fun isEsimCapableFilter(): PCLDisplayFilter {
        val defaultAccount = accountManager.getDefaultAccount()

            return PCLDisplayFilter(
                maxDisplayCount = null,
                currentAccountSupportsCloud = null,
                isAutoUploadEnabled = null,
                location = PclLocation.MAIL_LIST.locationName,
                configRef = null,
                accountUuid = defaultAccount?.accountId?.uuid,
                currentAccountHasUsedOneInbox = null,
                mailStorageQuotaRange = null,
                isEsimCapable = true,
            )

    }

    /**
     * Three hyphen-prefixed lines separated by newlines, used as bullet-point body text.
     */
    private fun bulletPointsMessage(): String {
        return "- 3 GB Datenvolumen mtl.\n" + "- Dauerhaft kostenlos\n" + "- All-Net Flat"
    }

    /**
     * enqueueNow asks for a run right away; the toast is shown without waiting for the worker.
     */
    private fun startPCLJob() {
        RequestPCLWorker.Enqueuer(context).enqueueNow()
        Toast.makeText(context, "PCL Job running right now...", Toast.LENGTH_SHORT).show()
    }

    private fun showLocalPCL(
            message: String,
            title: String = "Test PCL title",
            filter: PCLDisplayFilter? = null,
    ) {

        // Without a default account nothing is written and no toast appears, so the tap silently
        // does nothing.
        val defaultAccount = accountManager.getDefaultAccount() ?: return

        val localPCLManager = LocalPCLManager(context, "mail_pcl.db")
        // The fallback filter targets the mail list and the default account and leaves the other
        // criteria null.
        val displayFilter = filter
                ?: PCLDisplayFilter(
                    maxDisplayCount = null,
                    currentAccountSupportsCloud = null,
                    isAutoUploadEnabled = null,
                    location = PclLocation.MAIL_LIST.locationName,
                    configRef = null,
                    accountUuid = defaultAccount.accountId.uuid,
                    currentAccountHasUsedOneInbox = null,
                    mailStorageQuotaRange = null,
                    isEsimCapable = null,
                )

        // The id is fixed per account, e.g. uuid "abc" gives "local_test_pcl_abc", so every show
        // button overwrites the same message instead of adding more.
        val idProvider =
                object :
                        LocalPclIdProvider {
                    override fun getLocalPclId(): String {
                        return "local_test_pcl_${defaultAccount.accountId.uuid}"
                    }
                }
        // Deleting first clears any earlier test message with this id before the new one is saved.
        localPCLManager.deleteLocalPCLMessage(idProvider)

        val filterProvider = GenericDisplayFilterProvider(displayFilter)
        // The first action is highlighted and uses an open_esim_upsell action, and the second
        // closes the message; the display filter decides where and for which account it is shown.
        localPCLManager.saveLocalPclMessage(
                LocalPCLMessageBuilder(context, idProvider)
                        .setTitle(title)
                        .setMessage(message)
                        .setFirstAction("action://open_esim_upsell?url=aHR0cHM6Ly9lc2ltLndlYi5kZS8/bWM9MDU1MDU3Njc=")
                        .setFirstActionString("Buy Esim")
                        .setFirstActionHighlight(true)
                        .setSecondActionString(R.string.close)
                        .setSecondAction("close://")
                        .setImageDrawable(R.drawable.ic_header_info)
                        .setDisplayFilterProvider(filterProvider)
                        .setCampaign("")
                        .build()
        )
        Toast.makeText(context, "Local PCL updated. Check mail list.", Toast.LENGTH_SHORT).show()
    }

    private fun startConfigDownload() {
        // Unlike the other downloads, this runs as a command through RxCommandExecutor rather than
        // as an enqueued worker.
        RxCommandExecutor.execute(CompletableCommand { cocosCommandProvider.cocosConfigCommand.doCommand() })
        Toast.makeText(context, "Download config job running right now...", Toast.LENGTH_SHORT).show()
    }

    private fun startOnboardingWizardConfigDownload() {
        DownloadOnboardingWizardConfigWorker.Enqueuer(context).enqueueNow()
        Toast.makeText(context, "Download onboarding wizard config job running right now...", Toast.LENGTH_SHORT).show()
    }

    /**
     * Starts both local PCL producers at once: LocalPCLWorker is enqueued and
     * StorageQuotaLocalPclWorker is scheduled, each to run now.
     */
    private fun startLocalPclJob() {
        LocalPCLWorker.Enqueuer(context).enqueueNow()
        StorageQuotaLocalPclWorker.Scheduler(context).scheduleNow()

        Toast.makeText(context, "Local PCL jobs running right now...", Toast.LENGTH_SHORT).show()
    }

    private fun startSmartInboxWizardConfig() {
        // Opens the JSON editor for the onboarding wizard config stored in shared preferences.
        context.startActivity(Intent(context, DebugSmartInboxWizardConfigActivity::class.java))
    }

    private fun startTrustedDialogConfig() {
        Toast.makeText(context, "Starting Trusted Dialog Config...", Toast.LENGTH_SHORT).show()
        DownloadTrustedDialogConfigWorker.Enqueuer(context).enqueueNow()
    }
}
