/*
 * Narrows Ad to ads carrying a uuid, which both Meta ad rows override.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.meta

import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.Ad

interface MetaAd : Ad {
    val uuid: String
}
