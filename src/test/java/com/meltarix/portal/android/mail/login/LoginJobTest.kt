package com.meltarix.portal.android.mail.login

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import java.time.Duration
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.login.mainscreen.AuthenticationMainActivity
import com.meltarix.portal.android.mail.login.mainscreen.AuthenticationMainActivityViewModel
import com.meltarix.portal.android.mail.login.mainscreen.models.MainScreenAction
import com.meltarix.portal.android.mail.login.mainscreen.models.Screen
import com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity
import com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationViewModel
import com.meltarix.portal.android.mail.login.webauthentication.model.LoginStage
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.preferences.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Log in / add account (J02): a first start reaches the login screen, which leaves its spinner once the Cocos lookup has answered, its legal information opens the app's legal pages, and its login button opens the web login on the brand-detection page. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @Test
    fun firstStartLeadsToTheWebLogin() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            },
        )
        // The loading indicator animates endlessly; frames wait for the clock.
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(HostActivity::class.java).create()
        val login = shadowOf(app).nextStartedActivity
        assertEquals(AuthenticationMainActivity::class.java.name, login.component!!.className)

        val main = Robolectric.buildActivity(AuthenticationMainActivity::class.java, login).create().start().resume().visible().get()
        val viewModel = ViewModelProvider(main)[AuthenticationMainActivityViewModel::class.java]
        // The placeholder Cocos host answers with no such host on the IO dispatcher; the screen
        // must come back from LOADING either way.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.screen != Screen.MAIN && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(Screen.MAIN, viewModel.uiState.value.screen)

        // A frame runs the screen's effects, which collect the view model's actions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        viewModel.onAction(MainScreenAction.LEGAL_INFO)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val legal = shadowOf(app).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, legal.component!!.className)
        assertFalse(Robolectric.buildActivity(AboutActivity::class.java, legal).setup().get().isFinishing)

        viewModel.onAction(MainScreenAction.LOGIN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebAuthenticationActivity::class.java.name, web.component!!.className)

        val webActivity = Robolectric.buildActivity(WebAuthenticationActivity::class.java, web).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val stage = ViewModelProvider(webActivity)[WebAuthenticationViewModel::class.java].state.value.currentStage
        assertEquals(LoginStage.Input.Email(app.getString(R.string.login_brand_detection_url)), stage)
    }
}
