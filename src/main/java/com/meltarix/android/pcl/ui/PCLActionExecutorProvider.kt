/*
 * Lets a host activity or fragment supply the teaser dialog's PCLActionExecutor.
 */
package com.meltarix.android.pcl.ui

interface PCLActionExecutorProvider {
    fun getPCLActionExecutor(): PCLActionExecutor
}
