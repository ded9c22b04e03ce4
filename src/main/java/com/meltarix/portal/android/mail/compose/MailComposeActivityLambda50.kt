/*
 * Adapts a Play services success callback by forwarding its result to a
 * MailComposeActivityLambda49; any other `$tmp0` fails the cast.
 */
package com.meltarix.portal.android.mail.compose

import com.google.android.gms.tasks.OnSuccessListener

class MailComposeActivityLambda50(
    val `$tmp0`: Any
) : OnSuccessListener<Any?> {
    public override fun onSuccess(result: Any?) {
        (`$tmp0` as MailComposeActivityLambda49).invoke(result)
    }
}
