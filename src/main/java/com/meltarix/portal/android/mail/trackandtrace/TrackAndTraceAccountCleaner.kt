/*
 * Removes an account's track-and-trace data when the account is cleaned, by calling three DAOs
 * with the account uuid.
 */
package com.meltarix.portal.android.mail.trackandtrace

import android.content.Context

import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao

class TrackAndTraceAccountCleaner(
    private val genericOrderMetaDao: GenericOrderMetaDao,
    private val genericOrderDao: GenericOrderDao,
    private val shipmentsDao: ShipmentDao
) : AccountDataHolder {
    override fun cleanAccountData(context: Context, data: AccountCleaningData) {
        // The deletes run one after another with no transaction here: order meta first, then
        // orders, then shipments. If one throws, the later deletes do not run.
        genericOrderMetaDao.deleteAll(data.accountUuid)
        genericOrderDao.deleteAll(data.accountUuid)
        shipmentsDao.deleteAll(data.accountUuid)
    }
}
