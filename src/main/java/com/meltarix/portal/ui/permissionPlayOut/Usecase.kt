/*
 * Defines the parcelable cases in which the permission flow can be shown, each carrying an account
 * id and a layer, except Appstart, which has neither. Its toString gives each case a fixed
 * lowercase label.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.os.Parcelable

import com.meltarix.portal.android.mail.alertcenter.ui.upp.OnUPPClosedListener

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The base properties are nullable only so that Appstart can pass null; every data subtype narrows
 * them to non-null.
 */
sealed class Usecase(open val accountUuid: String?, open val layer: String?) : Parcelable {
    @Parcelize
    data class Privacy(
        override val layer: String,
        override val accountUuid: String,
    ) : Usecase(accountUuid, layer)

    @Parcelize
    data class LeadgenAd(
        val closeButtonDelay: Long,
        override val layer: String,
        val funnelId: String,
        override val accountUuid: String,
    ) : Usecase(accountUuid, layer)

    /**
     * The listener is marked as a raw value, so Parcelize writes it through the generic value path
     * rather than as a typed field.
     */
    @Parcelize
    data class AlertCenter(
        override val layer: String,
        override val accountUuid: String,
        val listener: @RawValue OnUPPClosedListener?,
    ) : Usecase(accountUuid, layer)

    @Parcelize
    object Appstart : Usecase(null, null)

    /**
     * This when must stay exhaustive over the sealed subtypes, so adding a case breaks compilation
     * until it gets a label here.
     */
    override fun toString() = when (this) {
        is LeadgenAd -> "leadgen"
        is Privacy -> "privacy"
        is AlertCenter -> "alertcenter"
        is Appstart -> "appstart"
    }
}
