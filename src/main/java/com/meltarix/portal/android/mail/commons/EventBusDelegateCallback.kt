/*
 * Lets event-bus handling code reach the host activity, its finishing state and a snackbar anchor
 * view, and hand back PGP key sync results and interception requests.
 */
package com.meltarix.portal.android.mail.commons

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.meltarix.portal.android.mail.commons.service.pgp.PgpKeySyncResultEvent

interface EventBusDelegateCallback {

    val fragmentActivity: FragmentActivity

    val isActivityFinishing: Boolean

    val viewForSnackbar: View

    fun performKeySyncEvent(event: PgpKeySyncResultEvent)

    fun showInterception(url: String, accountUuid: String)
}
