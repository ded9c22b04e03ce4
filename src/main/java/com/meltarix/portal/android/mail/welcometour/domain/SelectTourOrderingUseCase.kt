/*
 * Picks the tour ordering by priority. Identifiers the GMX U30 resolver accepts always get
 * GMX_U30. Otherwise, on Android 13 or later with notifications disabled, the
 * notification-permission ordering applies. Everything else gets DEFAULT.
 */
package com.meltarix.portal.android.mail.welcometour.domain

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.android.mail.welcometour.domain.model.OrderingId
import com.meltarix.portal.android.mail.welcometour.domain.ports.GmxU30ResolverImpl
import com.meltarix.portal.android.mail.welcometour.domain.ports.NotificationPermissionA13ResolverImpl

class SelectTourOrderingUseCase(
    private val gmxU30Resolver: GmxU30ResolverImpl,
    private val notificationPermissionA13Resolver: NotificationPermissionA13ResolverImpl
) {

    suspend operator fun invoke(canalIdentifier: String): Enum<*> {
        return when {
            gmxU30Resolver.isGmxU30(canalIdentifier) ->
                OrderingId.GMX_U30

            // The SDK check short-circuits, so notification state is only queried on Android 13
            // and above.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !NotificationManagerCompat.from(notificationPermissionA13Resolver.appContext).areNotificationsEnabled() ->
                OrderingId.NOTIFICATION_PERMISSION_13

            else -> OrderingId.DEFAULT
        }
    }
}
