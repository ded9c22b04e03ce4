/*
 * Selection contract over list items of type T: Resource arguments drive changes while queries
 * return T, and callers can observe changes and save or restore the selection through a Bundle.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

interface CloudSelectionTracker<T> {

    fun select(resource: Resource): Boolean

    fun selectAll()

    fun getSelectedResources(): Set<T>

    fun clearSelection(): Boolean

    fun hasSelection(): Boolean

    fun addObserver(observer: SelectionTracker.SelectionObserver<*>)

    fun onSaveInstanceState(bundle: Bundle)

    fun onRestoreInstanceState(bundle: Bundle?)

    fun getSelectedResourcesCount(): Int

    fun areAllItemsSelected(): Boolean

    fun toggleSelection(resource: Resource): Boolean

    fun isSelected(item: T): Boolean

    /**
     * Single selected item or null; getResourceById below defaults to null unless an
     * implementation overrides it.
     */
    fun getSelectedResource(): T?

    fun getResourceById(id: String): T? = null
}
