/*
 * Supplies a fixed default order of four welcome tour screens: contacts, calendar, news
 * notifications, then auto upload.
 */
package com.meltarix.portal.android.mail.welcometour.data

import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenId

class OrderingCatalogRepositoryImpl {

    val defaultScreens = listOf(
        ScreenId.CONTACTS_SYNC,
        ScreenId.CALENDAR_SYNC,
        ScreenId.NEWS_NOTIFICATIONS,
        ScreenId.AUTO_UPLOAD,
    )
}
