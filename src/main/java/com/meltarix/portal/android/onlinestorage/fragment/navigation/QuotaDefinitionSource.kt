/*
 * Adapts the account manager's quota definition into an RxJava Single source: each subscription
 * reads the current value and emits it as the single success.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.utils.UserAccountInfoManager

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class QuotaDefinitionSource(
    private val manager: UserAccountInfoManager,
) : SingleOnSubscribe<QuotaDefinition> {

    override fun subscribe(emitter: SingleEmitter<QuotaDefinition>) {
        val definition = manager.quotaDefinition
        // A null definition throws NullPointerException here instead of calling onSuccess.
        emitter.onSuccess(definition!!)
    }
}
