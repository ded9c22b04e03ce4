/*
 * Holds one shared mutable orientation value that starts at 0.
 */
package com.meltarix.portal.android.mail.tracking.util

object OrientationUtil {
    var storedOrientation = 0
}
