package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

/**
 * Any input that is not a PacsAndResolver throws ClassCastException.
 */
class UserIdObfuscationAtHintMapper : (Any) -> String? {
    override fun invoke(pacsAndResolver: Any) =
        (pacsAndResolver as PacsAndResolver).pacExposer.userIdObfuscationAtHint
}
