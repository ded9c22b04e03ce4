/*
 * Screen text referenced by an Android string resource id.
 */
package com.meltarix.portal.android.mail.welcometour.domain.model

import androidx.annotation.StringRes

sealed interface Text {
    data class Resource(@get:StringRes val resId: Int) : Text
}
