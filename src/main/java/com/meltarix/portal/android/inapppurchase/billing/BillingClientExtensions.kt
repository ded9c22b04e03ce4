/*
 * Wraps BillingClient.startConnection as a suspending call that returns one BillingResult. A
 * process-wide mutex makes callers wait their turn. A caller that arrives after a successful
 * connect sees isReady and gets a prebuilt OK result; otherwise the first setup or disconnect
 * callback decides the result.
 */
package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * One lock shared by every BillingClient in the process, not one per client.
 */
private val billingConnectionMutex = Mutex()

/**
 * Suspends until the billing client connection setup has finished.
 * If already connected, this returns immediately.
 */
suspend fun BillingClient.connect(): BillingResult = billingConnectionMutex.withLock {
    Timber.tag("BillingClientExtension").i("connect() called, isReady=${isReady}")
    if (isReady) {
        return@withLock resultAlreadyConnected
    }

    suspendCancellableCoroutine { continuation ->
        startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    Timber.w("Billing setup failed: ${result.debugMessage} (code ${result.responseCode})")
                }
                // Resuming twice throws, so the resume is skipped if the coroutine was cancelled
                // or another callback already resumed it.
                if (continuation.isActive) {
                    continuation.resume(result)
                }
            }

            override fun onBillingServiceDisconnected() {
                // A disconnect before setup finishes is reported as SERVICE_DISCONNECTED, so the
                // caller is not left suspended.
                val result = BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                    .setDebugMessage("Service disconnected")
                    .build()
                if (continuation.isActive) {
                    continuation.resume(result)
                }
            }
        })
        // If the waiting caller is cancelled, the connection being set up is ended.
        continuation.invokeOnCancellation { endConnection() }
    }
}

private val resultAlreadyConnected = BillingResult.newBuilder()
    .setResponseCode(BillingClient.BillingResponseCode.OK)
    .setDebugMessage("Billing client is already connected")
    .build()
