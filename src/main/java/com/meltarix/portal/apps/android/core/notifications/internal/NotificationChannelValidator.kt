/*
 * Declares an empty internal class that the tray channel manager receives in its constructor.
 */
package com.meltarix.portal.apps.android.core.notifications.internal

internal class NotificationChannelValidator
