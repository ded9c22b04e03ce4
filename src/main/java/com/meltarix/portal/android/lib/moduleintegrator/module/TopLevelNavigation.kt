package com.meltarix.portal.android.lib.moduleintegrator.module

import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info

/**
 * Selected, unselected and reselected mirror the menu state. contentName is read even when no item
 * has been selected, such as during startup, so it needs a value from the start.
 */
interface TopLevelNavigation {
    /**
     * Gets called when the module's host activity in menu is selected
     */
    fun onItemSelected()

    /**
     * Gets called when the module's host activity in menu is unselected again
     */
    fun onItemUnselected()

    /**
     * Gets called when the module's host activity in menu is reselected
     */
    fun onItemReselected()

    /**
     * Gets the name of the content currently shown when its (sub) module's host activity is selected
     *
     * This also needs to not return null (e.g. during startup)
     *
     * @return the content name
     */
    val contentName: String

    /**
     * Gets tracking event name and value for specific user actions from corresponded module.
     *
     * @return list of additional tracking information for specific action.
     */
    fun getTracking2InformationForUserAction(): List<AdditionalTracking2Info>
}
