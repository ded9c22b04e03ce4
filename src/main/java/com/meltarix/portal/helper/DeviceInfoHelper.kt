/*
 * Holds a lateinit SharedPreferences, and reading it before assignment throws.
 */
package com.meltarix.portal.helper

import android.content.SharedPreferences

class DeviceInfoHelper {
    lateinit var sp: SharedPreferences
}
