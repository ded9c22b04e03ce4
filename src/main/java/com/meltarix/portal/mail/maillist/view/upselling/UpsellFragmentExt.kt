/*
 * Registers an in-app purchase screen on a fragment and routes the result it returns. Only
 * PURCHASE_SUCCESS runs the caller's callback. Every other outcome is only written to the log.
 * Callers keep the returned launcher and launch it with an IapLaunchRequest.
 */
package com.meltarix.portal.mail.maillist.view.upselling

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest

import timber.log.Timber

/**
 * Because this wraps registerForActivityResult, call it while the fragment is being initialized,
 * not after it has started, and store the launcher for later use.
 */
fun Fragment.setupInAppPurchaseActivityLauncher(onUpsellingSuccess: () -> Unit): ActivityResultLauncher<IapLaunchRequest> =
    registerForActivityResult(InAppPurchaseActivityResultContract()) { result ->
        Timber.d("Got result from InAppPurchaseActivityResultContract: %s", result)
        when (result) {
            InAppPurchaseActivityResult.PURCHASE_SUCCESS -> {
                onUpsellingSuccess()
            }

            InAppPurchaseActivityResult.ERROR_NO_PRODUCTS -> {
                Timber.w("No products found")
            }

            InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN -> {
                Timber.e("Exception thrown")
            }

            InAppPurchaseActivityResult.UNKNOWN_RESULT -> {
                Timber.w("Unknown result")
            }

            else -> {
                Timber.w("Unknown result")
            }
        }
    }
