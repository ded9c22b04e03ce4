package com.meltarix.portal.chimera

/**
 * One interface that native code offers to the web app: its name and version are listed in the
 * VALIDATE_INTERFACES handshake, and CALL_METHOD requests for it arrive in callMethod.
 */
abstract class CallMethodJsInterface(val name: String, val version: String = "1.0.0") {
    abstract fun callMethod(id: String, methodName: String, parameters: Map<String, Any?>)
}
