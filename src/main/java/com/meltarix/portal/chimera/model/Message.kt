package com.meltarix.portal.chimera.model

/**
 * Anything postMessageJsCall may serialise and send: a typed message with its id.
 */
interface Message {
    val type: Type
    val id: String
}
