/*
 * Names the page orderings the welcome tour can follow, DEFAULT among them.
 */
package com.meltarix.portal.android.mail.welcometour.domain.model

enum class OrderingId {
    DEFAULT,
    GMX_U30,
    NOTIFICATION_PERMISSION_13,
}
