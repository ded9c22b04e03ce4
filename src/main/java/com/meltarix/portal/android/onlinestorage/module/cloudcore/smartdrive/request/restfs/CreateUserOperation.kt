/*
 * Builds a POST to the userinfo endpoint whose body nests an "account" section carrying the
 * locale's language code.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.KeyValueBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.NestedKeyValueBodyBuilder
import java.util.Locale

class CreateUserOperation(locale: Locale, id: AccountId) : UserinfoOperation(
    "userinfo",
    Method.POST,
    null /*parameters*/,
    id,
    ""
) {

    val bodyBuilder = NestedKeyValueBodyBuilder()

    init {
        // The "account" section is created only if absent, and then its "lang" value is set. For
        // example, Locale.GERMANY sets lang to "de".
        if (!bodyBuilder.mNestedValues.containsKey("account")) {
            bodyBuilder.mNestedValues["account"] = KeyValueBodyBuilder()
        }
        (bodyBuilder.mNestedValues["account"] as KeyValueBodyBuilder).mStringValues["lang"] = locale.language
    }

    override fun builder(): AbstractBodyBuilder {
        return bodyBuilder
    }
}
