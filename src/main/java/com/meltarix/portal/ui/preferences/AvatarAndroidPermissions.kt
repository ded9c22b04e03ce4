/*
 * Holds an application Context in a public property and defines nothing else.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context

class AvatarAndroidPermissions(val appContext: Context) {
}
