/*
 * Carries an endpoint URI and ordered general key-value properties.
 */
package com.meltarix.portal.android.lib.appmon

import java.net.URI
import java.util.LinkedHashMap

class AppMonConfiguration internal constructor(
    endpoint: URI, val generalProperties: LinkedHashMap<String, String>
)
