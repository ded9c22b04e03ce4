@file:JvmName("IdentityKt")

package com.meltarix.portal.android.mail.compose.identities

import android.text.util.Rfc822Token
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import java.util.Objects

fun Identity.toComposeIdentity(): ComposeIdentity {
    return ComposeIdentity(
        id = id,
        identity = Objects.requireNonNull(
            Rfc822Token(name, email, null).toString(),
        ),
        address = email,
        name = name,
        signature = signature.orEmpty(),
        accountId = accountId,
    )
}
