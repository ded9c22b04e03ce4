package com.meltarix.portal.android.inapppurchase.ui

import android.app.Activity
import android.os.Looper
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.inapppurchase.ui.model.asIntent
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.UiState
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.iap.repo.PacsDownloaderImpl
import com.meltarix.portal.injection.ComponentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * In-app purchase (J26): an upsell opens the purchase screen as the app launches it; the Play
 * Store, which answers unpaid and unavailable here, prices no offer, so the screen closes with no
 * purchase (the purchase check stays in force).
 */
@RunWith(RobolectricTestRunner::class)
class InAppPurchaseActivityTest {

    @Test
    fun upsellWithoutStoreClosesWithoutPurchase() {
        ShadowChoreographer.setPaused(true)
        val request = IapLaunchRequest.Facade("u1", "user@mail.com", "mail_quotaFullNotification", "obf-1", null, 0)

        val activity = Robolectric.buildActivity(InAppPurchaseActivity::class.java, request.asIntent()).setup().get()
        // The content loads on the IO dispatcher and the billing client's threads.
        val deadline = System.currentTimeMillis() + 60_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertFalse(activity.newViewModel.uiState.value is UiState.Content)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** The paid-status refresh that the availability check awaits comes back (here, no account). */
    @Test
    fun paidStatusRefreshReturns() = runBlocking {
        val downloader = PacsDownloaderImpl(
            ComponentProvider.getApplicationComponent().getPreferences(),
            AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider(),
            CoroutineScope(Dispatchers.IO),
            Dispatchers.IO,
        )
        assertEquals(0, withTimeout(10_000) { downloader.refresh() }.size)
    }
}
