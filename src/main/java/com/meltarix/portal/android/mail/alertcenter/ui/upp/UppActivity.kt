/*
 * Hosts a flow run by AlertCenterModuleAdapter: after injection and setContentView it lets the
 * adapter set up on the fragment manager, then builds an UppRequest from the launch intent. Each
 * onResume hands that request, and this activity as close listener, to the adapter. Back press
 * finishes with RESULT_CANCELED, while onUppClosed finishes without setting a result.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.upp

import android.app.Activity
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModule
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter
import com.meltarix.portal.android.mail.alertcenter.R
import com.meltarix.portal.android.mail.ana.route.AppRoute
import javax.inject.Inject

private const val ANA_INTERNAL_NAV_PATH = "com.meltarix.portal.ana.ANA_INTERNAL_NAV_PATH"

class UppActivity : AppCompatActivity(), OnUPPClosedListener {

    @Inject
    lateinit var alertCenterModuleAdapter: AlertCenterModuleAdapter

    lateinit var uppRequest: UppRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so alertCenterModuleAdapter is set before any later
        // step uses it.
        AlertCenterModule.alertCenterInjectionComponent.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upp)
        alertCenterModuleAdapter.initUpp(supportFragmentManager)

        onBackPressedDispatcher.addCallback {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Each value comes from the query params of an AppRoute serialized under
        // ANA_INTERNAL_NAV_PATH when that extra exists, else from a plain string extra; a null or
        // empty value, or no extras at all, throws IllegalStateException, e.g. accountUuid = ""
        // fails with "account uuid is missing".
        uppRequest = intent?.takeIf { it.extras != null }
            ?.let { intent ->
                val accountUuid = if (intent.hasExtra(ANA_INTERNAL_NAV_PATH)) {
                    IntentCompat.getSerializableExtra(intent, ANA_INTERNAL_NAV_PATH, AppRoute::class.java)
                        ?.queryParams?.get("accountUuid")
                } else {
                    intent.getStringExtra("accountUuid")
                }?.takeIf { it.isNotEmpty() }
                    ?: error("account uuid is missing")

                val forceContent = if (intent.hasExtra(ANA_INTERNAL_NAV_PATH)) {
                    IntentCompat.getSerializableExtra(intent, ANA_INTERNAL_NAV_PATH, AppRoute::class.java)
                        ?.queryParams?.get("forceContent")
                } else {
                    intent.getStringExtra("forceContent")
                }?.takeIf { it.isNotEmpty() }
                    ?: error("force content is missing")

                UppRequest(
                    accountUuid = accountUuid,
                    forceContent = forceContent
                )
            } ?: error("extras not provided")
    }

    override fun onUppClosed() {
        finish()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to this activity calls openUpp again with the same
        // request.
        alertCenterModuleAdapter.openUpp(
            supportFragmentManager,
            uppRequest.accountUuid,
            uppRequest.forceContent,
            this
        )
    }
}
