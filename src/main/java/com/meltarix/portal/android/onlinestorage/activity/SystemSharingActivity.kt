/*
 * Gates this activity on cloud access: it checks once whether the selected account has cloud
 * access and, if not, opens AustriaLevyUpsellActivity; when that activity returns, it checks again
 * and closes itself if access is still missing. A flag saved in the instance state keeps the
 * upsell from opening a second time after recreation.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.upselling.AustriaLevyUpsellActivity
import com.meltarix.portal.android.onlinestorage.upselling.CloudAccessGate

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SystemSharingActivity : TargetOperationActivity() {
    lateinit var cloudAccessGate: CloudAccessGate
    private var hasLaunchedAustriaLevyExitUpsell: Boolean = false

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started; the result itself is ignored and only the access state is read again.
     */
    private val austriaLevyExitUpsellLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        lifecycleScope.launch {
            val hasCloudAccess = cloudAccessGate.cloudAccessFlow(accountManager.selectedAccountId!!.value).first()
            if (!hasCloudAccess) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies and the saved flag are set before super.onCreate, so they are already in
        // place while the base class's onCreate runs.
        val applicationComponent = ComponentProvider.getApplicationComponent()
        this.accountManager = applicationComponent.onlineStorageAccountManager
        (this as BaseFileListActivity).loginHelper = applicationComponent.loginHelper
        this.cloudSnackbar = applicationComponent.cloudSnackbar
        this.cloudAccessGate = applicationComponent.cloudAccessGate
        this.hasLaunchedAustriaLevyExitUpsell =
            savedInstanceState?.getBoolean(STATE_HAS_LAUNCHED_AUSTRIA_LEVY_EXIT_UPSELL, false) ?: false
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // first() takes a single value from the flow rather than observing later changes.
            val hasCloudAccess = cloudAccessGate.cloudAccessFlow(accountManager.selectedAccountId!!.value).first()
            if (!hasCloudAccess && !hasLaunchedAustriaLevyExitUpsell) {
                // The flag is set before launching, so a later pass, including one after state
                // restore, skips the upsell.
                hasLaunchedAustriaLevyExitUpsell = true
                austriaLevyExitUpsellLauncher.launch(
                    Intent(this@SystemSharingActivity, AustriaLevyUpsellActivity::class.java)
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_HAS_LAUNCHED_AUSTRIA_LEVY_EXIT_UPSELL, hasLaunchedAustriaLevyExitUpsell)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val STATE_HAS_LAUNCHED_AUSTRIA_LEVY_EXIT_UPSELL =
            "SystemSharingActivity.hasLaunchedAustriaLevyExitUpsell"
    }
}
