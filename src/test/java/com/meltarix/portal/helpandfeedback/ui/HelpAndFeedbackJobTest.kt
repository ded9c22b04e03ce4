package com.meltarix.portal.helpandfeedback.ui

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.helpandfeedback.db.FeedBackAction
import com.meltarix.portal.mail.R
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Help & feedback (J32): the screen lists its help entries, and its feedback entry, once asked whether to attach logs, opens the app's composer with a feedback mail to the feedback address. */
@RunWith(RobolectricTestRunner::class)
class HelpAndFeedbackJobTest {

    @Test
    fun feedbackEntryOpensTheComposer() {
        val app = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(HelpAndFeedbackActivity::class.java).setup().get()
        val items = waitFor { screen.viewModel.feedbackItemsLiveData.value }
        val feedback = items.filterIsInstance<FeedbackItem.WithAction>().map { it.feedbackAction }
        assertTrue(feedback.contains(FeedBackAction.OpenFeedBackEmail))
        assertEquals(items.size, screen.findViewById<RecyclerView>(R.id.helpAndFeedbackRecyclerView).adapter!!.itemCount)

        // A frame runs the screen's effects, which wait for the question to ask.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        screen.onClickFeedbackItem(FeedBackAction.OpenFeedBackEmail)
        // Logs may be attached: the screen asks first, and the answer is handed to the view model.
        assertTrue(waitFor { ShadowDialog.getLatestDialog() }.isShowing)
        screen.viewModel.onAttachLogsConfirmed(attachLogs = false)
        val compose = waitFor { shadowOf(app).nextStartedActivity }

        assertEquals(MailComposeActivity::class.java.name, compose.component!!.className)
        assertEquals(Intent.ACTION_SEND, compose.action)
        assertArrayEquals(arrayOf(app.getString(R.string.feedback_email_address)), compose.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(compose.getStringExtra(Intent.EXTRA_TEXT)!!.isNotEmpty())
    }

    /** Runs the main looper until the background work has handed its answer on. */
    private fun <T : Any> waitFor(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        var value = read()
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value = read()
        }
        return value!!
    }
}
