/*
 * Holds one mail header as a key string and a value string.
 */
package com.meltarix.portal.mailview.mailheader

class RfcHeader(val key: String, val value: String)
