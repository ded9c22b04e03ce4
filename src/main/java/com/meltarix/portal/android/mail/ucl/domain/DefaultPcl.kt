/*
 * Implements Pcl by wrapping a CorePcl and adding no fields of its own.
 */
package com.meltarix.portal.android.mail.ucl.domain

data class DefaultPcl(
    override val corePcl: CorePcl
) : Pcl
