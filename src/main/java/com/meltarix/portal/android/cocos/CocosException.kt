/*
 * Signals a failed CoCos request, optionally wrapping the underlying cause.
 */
package com.meltarix.portal.android.cocos

class CocosException(message: String, cause: Throwable?) : Exception(message, cause)
