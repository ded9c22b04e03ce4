/*
 * Holds the application context and declares no behaviour of its own.
 */
package com.meltarix.portal.android.mail.welcometour.domain.ports

import android.content.Context

class NotificationPermissionA13ResolverImpl(
    val appContext: Context,
)
