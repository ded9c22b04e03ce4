/*
 * Callback class whose classId picks one of three jobs. It can ask a TargetOperationActivity host
 * for read permissions, delete one sender's rows through a SQLite connection, or push a
 * confirmation dialog event into ShareDetailViewModel state.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailViewModel
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class ExplorerFragmentLambda9(
    @JvmField val classId: Byte,
    @JvmField val arg: Any,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                val fragment = this.arg as ExplorerFragment
                // The Boolean only goes through the cast and is not used. If the host is not a
                // TargetOperationActivity, the permission request is skipped.
                value as Boolean
                (fragment.activity as? TargetOperationActivity)?.requestPermissions(AndroidPermissions.readPermissions, 1)
                return Unit
            }

            1 -> {
                val mailSenderId = this.arg as String
                val db = value as SQLiteConnection
                val smartHeaderPostPic = "DELETE FROM smartheaderaddata WHERE mailSenderId = ?"
                // use closes the statement even if binding or stepping throws. The parameter index
                // starts at 1, and the result is the number of rows the DELETE removed, for
                // example 3 when three rows matched.
                return db.prepare(smartHeaderPostPic).use {
                    it.bindText(1, mailSenderId)
                    it.step()
                    getTotalChangedRows(db)
                }
            }

            else -> {
                val model = this.arg as ShareDetailViewModel
                val event = value as ConfirmationDialogFragment.ConfirmationDialogEvent
                model.publishState(
                    model.state.copy(
                        confirmationDialogEvent = event,
                    ),
                )
                return Unit
            }
        }
    }
}
