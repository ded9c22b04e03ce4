/*
 * Shows a non-cancelable indeterminate progress dialog only when a second passes before cancel()
 * is called, so short operations never flash a dialog. showDelayed starts a one-second timer on
 * the computation scheduler, then moves to the main thread to build and show the dialog. cancel()
 * disposes any pending timer and dismisses the dialog if one was shown. The two methods share the
 * timer disposables and the dialog reference.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DelayedProgressDialogStarter(private val fragmentManager: FragmentManager) {
    private val timerDisposable = CompositeDisposable()
    private var dialog: IndeterminateProgressDialogFragment? = null

    fun cancel() {
        // Clearing first disposes any timer still pending, so no dialog can appear after cancel()
        // returns.
        timerDisposable.clear()
        dialog?.dismiss()
        dialog = null
    }

    fun showDelayed(resources: Resources) {
        Completable
            .timer(1, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The timer may fire after the host is torn down, so no dialog is shown into a
                    // destroyed manager.
                    if (!fragmentManager.isDestroyed) {
                        val title = resources.getString(R.string.cloud_async_title)
                        val message = resources.getString(R.string.cloud_txt_please_wait)
                        val fragment = IndeterminateProgressDialogFragment().apply {
                            arguments = Bundle().apply {
                                putString("title", title)
                                putString("text", message)
                                putBoolean("cancelable", false)
                            }
                            isCancelable = false
                            retainInstance = true
                        }
                        // Kept so that cancel() can dismiss it later.
                        dialog = fragment
                        fragment.show(fragmentManager, IndeterminateProgressDialogFragment::class.java.canonicalName)
                    }
                },
                { Timber.e(it) }
            ).also { timerDisposable.add(it) }
    }
}
