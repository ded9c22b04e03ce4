@file:JvmName("IdentityKt")

package com.meltarix.portal.android.mail.compose.identities

import android.text.util.Rfc822Token
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import java.util.Objects

fun Identity.toComposeIdentity(): ComposeIdentity {
    return ComposeIdentity(
        id = id,
        validatedAddress = Objects.requireNonNull(
            Rfc822Token(name, email, null).toString(),
        ),
        email = email,
        name = name,
        signature = signature.orEmpty(),
        accountId = accountId,
    )
}
