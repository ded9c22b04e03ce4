/*
 * Implements Pcl by holding only a CorePcl, with no fields of its own.
 */
package com.meltarix.portal.android.mail.ucl.data

data class DefaultPcl(
    override val corePcl: CorePcl,
) : Pcl
