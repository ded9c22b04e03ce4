/*
 * Predicate that casts its element to MailListEntity and keeps it only when its mail type counts
 * as email; any other element makes the cast throw.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.model.MessageType

class CollectMailListUseCaseEmailFilter0 : Function1<Any?, Boolean> {
  override fun invoke(element: Any?): Boolean {
    val entity = element as MailListEntity
    return MessageType.isEmail(entity.mailType)
  }
}
