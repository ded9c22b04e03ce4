package com.meltarix.portal.mail.maillist.view.oneinbox

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.tracking.MailListTrackerSections
import javax.inject.Inject

class OIOnBoardingDetailActivity : ComponentActivity() {

    @Inject
    lateinit var tracker: Tracker
    var accountId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any tracker use, because tracker is lateinit and would throw if read
        // uninitialised.
        MailListModule.getMailListInjectionComponent().inject(this)
        // getLong returns 0 for an absent key, so only missing extras leave accountId null and
        // skip all tracking.
        intent?.extras?.getLong("com.meltarix.portal.mail.maillist.view.oneinbox.oi.detail.activity.user.id.key")?.let {
            accountId = it
            tracker.callTracker(it, MailListTrackerSections.ON_BOARDING_DETAIL_PAGE_SHOWN_EVENT)
        }

        setContent {
            ExtendedTheme {
                UI(
                    onBackClick = {
                        accountId?.let {
                            tracker.callTracker(it, MailListTrackerSections.ON_BOARDING_BACK_TO_LIST_BUTTON_CLICKED_EVENT)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                )
            }
        }
    }

    override fun onBackPressed() {
        // Both exits return RESULT_OK with the launching intent, so the caller cannot tell them
        // apart. The result must be set before the activity finishes.
        setResult(Activity.RESULT_OK, intent)
        accountId?.let {
            tracker.callTracker(it, MailListTrackerSections.ON_BOARDING_BACK_TO_LIST_WITH_DEVICE_BACK_EVENT)
        }
        super.onBackPressed()
    }
}
