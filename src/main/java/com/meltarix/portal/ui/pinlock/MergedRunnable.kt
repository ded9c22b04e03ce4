/*
 * Runs one of two jobs picked by classId: 0 returns a LockScreenActivity to PIN entry and cancels
 * its biometric prompt; any other value drains a Cronet SerializingExecutor's queue one task at a
 * time.
 */
package com.meltarix.portal.ui.pinlock

import java.util.concurrent.RejectedExecutionException
import org.chromium.net.impl.JavaUrlRequest

class MergedRunnable(

    private val classId: Byte,
    private val target: Any

) : Runnable {

    override fun run() {
        when (classId) {
            0.toByte() -> {
                val activity = target as LockScreenActivity
                activity.switchAuthenticationMethod(false)
                activity.biometricAuthenticator?.biometricPrompt?.cancelAuthentication()
            }
            else -> {

                // A target of the wrong type makes this cast throw ClassCastException.
                target as JavaUrlRequest.SerializingExecutor

                var r: Runnable?
                synchronized(target.mTaskQueue) {

                    // A drain already in progress owns the queue, so this call leaves at once.
                    if (target.mRunning) return
                    r = target.mTaskQueue.pollFirst()
                    target.mRunning = r != null

                }
                while (r != null) {
                    try {
                        r!!.run()
                    } catch (e: Throwable) {
                        // After a failing task the running flag is cleared and a new drain is
                        // scheduled so queued tasks still run; a rejected schedule is dropped and
                        // the error rethrown.
                        synchronized(target.mTaskQueue) {

                            target.mRunning = false

                            try {
                                target.mUnderlyingExecutor.execute(target.mRunTasks)
                            } catch (e: RejectedExecutionException) {
                                // Ignored.
                            }
                        }
                        throw e
                    }

                    synchronized(target.mTaskQueue) {
                        r = target.mTaskQueue.pollFirst()
                        target.mRunning = r != null
                    }

                }

            }
        }
    }

}
