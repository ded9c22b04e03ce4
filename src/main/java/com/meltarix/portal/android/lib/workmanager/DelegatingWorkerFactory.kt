package com.meltarix.portal.android.lib.workmanager

/**
 * Customized worker factory implementation that helps to
 * delegate creation of workers to child factories.
 */
class DelegatingWorkerFactory : androidx.work.DelegatingWorkerFactory()
