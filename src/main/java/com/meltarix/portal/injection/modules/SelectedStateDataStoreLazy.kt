/*
 * Dagger Lazy that returns SelectedStateDataStore.INSTANCE and creates it from the context's
 * datastore if it is unset. It checks again under a lock on the companion object so that racing
 * callers share one instance.
 */
package com.meltarix.portal.injection.modules

import android.content.Context

import com.meltarix.portal.core.SelectedStateDataStore
import com.meltarix.portal.core.datastore

import dagger.Lazy

class SelectedStateDataStoreLazy(
    private val context: Context,
) : Lazy<SelectedStateDataStore> {
    override fun get(): SelectedStateDataStore {
        return SelectedStateDataStore.INSTANCE ?: synchronized(SelectedStateDataStore) {
            SelectedStateDataStore.INSTANCE ?: SelectedStateDataStore(
                context.datastore,
            ).also {
                SelectedStateDataStore.INSTANCE = it
            }
        }
    }
}
