/*
 * Reports whether a CertificateException, or a subclass, appears anywhere in the exception's
 * causal chain, including the exception itself, using Guava's Throwables.getCausalChain.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import java.security.cert.CertificateException
import kotlin.jvm.JvmStatic

object ThrowableHelper {
    @JvmStatic
    fun containsCause(exception: Exception): Boolean {
        val throwables = com.google.common.base.Throwables.getCausalChain(exception)
        for (e in throwables) {
            if (CertificateException::class.java.isInstance(e)) {
                return true
            }
        }
        return false
    }
}
