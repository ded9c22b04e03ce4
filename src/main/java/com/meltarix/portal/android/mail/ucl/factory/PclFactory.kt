/*
 * Contract that maps a Pcl subclass to the PclProcessor that builds its message.
 */
package com.meltarix.portal.android.mail.ucl.factory

import com.meltarix.portal.android.mail.ucl.domain.Pcl

interface PclFactory {
    fun <T : Pcl> create(pclClass: Class<T>): PclProcessor
}
