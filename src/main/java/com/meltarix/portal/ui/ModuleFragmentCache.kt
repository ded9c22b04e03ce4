/*
 * Keeps module fragments by position inside a ViewModel, so they outlive configuration changes;
 * onCleared empties the map.
 */
package com.meltarix.portal.ui

import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi

class ModuleFragmentCache : ViewModel() {
    val fragmentByPositionMap = HashMap<Int, ModuleFragmentApi>(4)

    override fun onCleared() {
        fragmentByPositionMap.clear()
    }
}
