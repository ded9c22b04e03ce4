/*
 * Holds a BehaviorSubject, which replays the latest revoked flag to each new subscriber.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import io.reactivex.subjects.BehaviorSubject

class SingleEventStoragePermissionRevokedEventBus {
    val bus: BehaviorSubject<Boolean> = BehaviorSubject.create()
}
