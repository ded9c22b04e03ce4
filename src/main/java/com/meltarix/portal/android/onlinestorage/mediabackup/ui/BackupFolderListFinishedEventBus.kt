package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import io.reactivex.subjects.PublishSubject

/**
 * Signals that the backup folder list was confirmed. Hot subject: subscribers only receive posts
 * made after they subscribe.
 */
class BackupFolderListFinishedEventBus {

    val bus = PublishSubject.create<Any>()

    fun post() {
        bus.onNext(Any())
    }
}
