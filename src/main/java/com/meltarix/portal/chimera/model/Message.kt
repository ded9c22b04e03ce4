package com.meltarix.portal.chimera.model

/**
 * Marker for anything postMessageJsCall may serialise and send.
 */
interface Message
