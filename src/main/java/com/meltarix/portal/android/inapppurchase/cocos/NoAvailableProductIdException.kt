/*
 * An exception that carries only a message, with no cause and no extra fields.
 */
package com.meltarix.portal.android.inapppurchase.cocos

class NoAvailableProductIdException(
    message: String
) : Exception(message)
