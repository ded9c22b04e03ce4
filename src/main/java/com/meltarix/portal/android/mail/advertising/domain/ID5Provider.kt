package com.meltarix.portal.android.mail.advertising.domain

import com.meltarix.portal.android.mail.advertising.domain.model.id5.ID5Data

/**
 * Hands out the ID5 id that was last fetched and cached, if any.
 */
interface ID5Provider {
    fun getCachedId5(): ID5Data?
}
