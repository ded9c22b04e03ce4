/*
 * Tracking labels are name/value pairs printed as name=value; a facade error becomes errtype set
 * to its error type's value.
 */
package com.meltarix.portal.android.inapppurchase.tracking

import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrorTypeLabel

internal sealed class Label(val name: String, val value: String) {

    class FacadeError(errType: ErrorTypeLabel) : Label("errtype", errType.value)

    override fun toString(): String = "$name=$value"
}
