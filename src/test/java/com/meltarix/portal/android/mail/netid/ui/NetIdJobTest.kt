package com.meltarix.portal.android.mail.netid.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.meltarix.portal.android.looksui.LooksTheme
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** netID login (J05): a relying party's netID request reaches the netID screen, which in a brand without netID sends the partner app back its failure, with the request's state. */
@RunWith(RobolectricTestRunner::class)
class NetIdJobTest {

    @Test
    fun requestInABrandWithoutNetIdIsAnsweredWithItsError() {
        val launch = Uri.parse(
            "https://netid.example.com/authorize?client_id=partner&redirect_uri=partner%3A%2F%2Fcallback" +
                "&scope=openid&response_type=code&code_challenge=abc&state=s1",
        )
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(NetIdActivity::class.java, Intent(Intent.ACTION_VIEW, launch)).setup()
        // The error shows for its redirect delay (5 s, on the clock that the screen's effects
        // wait with) before the partner app gets the answer.
        val application = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        val deadline = System.currentTimeMillis() + 60_000
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            started = application.nextStartedActivity
        }

        val answer = started!!.data!!
        assertEquals("partner://callback", "${answer.scheme}://${answer.host}")
        assertEquals(NetIdError.NETID_ERROR_FEATURE_DISABLED.errorCode, answer.getQueryParameter("error"))
        assertEquals("s1", answer.getQueryParameter("state"))
    }

    @Test
    fun stoppedLoadingStateDropsTheLoginPage() {
        ShadowChoreographer.setPaused(true)
        val state = NetIdState.LoadingScreenState(
            NetIdBrand.GMX, LoginType.HARD_LOGIN, "a@example.com", "Login", "<VAR>", "https://login.example.com/", "partner://callback",
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LooksTheme { LoadingScreen(state) {} } }
        fun webViews(view: View): Int = if (view is WebView) 1 else (view as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { webViews(g.getChildAt(it)) } } ?: 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, webViews(activity.window.decorView))

        state.shouldProceedToNext = false // as NetIdViewModel.onError does to the shown state
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(0, webViews(activity.window.decorView))
    }
}
