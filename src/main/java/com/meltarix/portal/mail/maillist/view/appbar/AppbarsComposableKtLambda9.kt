/*
 * Boolean callback that discards its argument, for parameters that need a Function1<Boolean,
 * Unit>.
 */
package com.meltarix.portal.mail.maillist.view.appbar

class AppbarsComposableKtLambda9 : Function1<Boolean, Unit> {

    // No-op callback.
    override fun invoke(it: Boolean) {
    }
}
