/*
 * Checks how handleRequestException maps the cause of a RequestException to the ErrorType of the
 * SmartDriveException it throws, and checks that a RestFS operation throws when a response body
 * cannot be parsed. classify() wraps a cause and expects the handler to throw. It also requires
 * the thrown exception to keep the original RequestException as its cause, and it fails with
 * AssertionError if nothing is thrown.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share.GetConnectedSharesOperation
import java.io.IOException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

/** How a failed RestFS request is classified for the cloud screens and transfers (J19, J20). */
class SmartDriveCommunicatorTest {

    private fun classify(cause: Throwable): ErrorType {
        val request = RequestException(cause)
        try {
            // If this call returns instead of throwing, control falls through to the
            // AssertionError below.
            SmartDriveCommunicator.handleRequestException(request)
        } catch (e: SmartDriveException) {
            assertSame(request, e.cause)
            return e.type
        }
        throw AssertionError("no SmartDriveException")
    }

    @Test
    fun requestFailuresAreClassifiedByTheirCause() {
        // A handshake failure whose cause is a CertificateException must map to the certificate
        // type, while a bare handshake failure maps to the handshake type.
        val certificateHandshake = SSLHandshakeException("handshake").apply { initCause(CertificateException("untrusted")) }
        assertEquals(ErrorType.GENERAL_NETWORK_SERVICE_UNAVAILABLE, classify(ServiceUnavailableException()))
        assertEquals(ErrorType.GENERAL_NETWORK_SSL_CERTIFICATE_EXCEPTION, classify(certificateHandshake))
        assertEquals(ErrorType.GENERAL_NETWORK_SSL_HANDSAKE_EXCEPTION, classify(SSLHandshakeException("handshake")))
        // IOExceptions are told apart by their message here: one containing invalid_grant counts
        // as bad credentials, and "connection reset" counts as a connection error.
        assertEquals(ErrorType.GENERAL_BAD_CREDENTIALS, classify(IOException("invalid_grant: token revoked")))
        assertEquals(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, classify(IOException("connection reset")))
        // A LoginException also counts as bad credentials, and a cause matched by none of the
        // cases above ends in UNKNOWN.
        assertEquals(ErrorType.GENERAL_BAD_CREDENTIALS, classify(LoginException(0, 20)))
        assertEquals(ErrorType.UNKNOWN, classify(IllegalStateException("other")))
    }

    @Test
    fun anUnreadableAnswerFailsTheOperation() {
        val operation = GetConnectedSharesOperation("connectedShares", AbstractRestFSOperation.Method.GET, AccountId("ann"))
        val response = Response.Builder().request(Request.Builder().url("https://restfs.example/connectedShares").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK").body("[{\"name\":".toResponseBody()).build()
        assertThrows(SmartDriveException::class.java) { operation.onResponse(null, response) }
    }
}
