/*
 * Holds one mutable map from keys of any type to Boolean flags, empty at first.
 */
package com.meltarix.portal.ui.maillist.view

class CategoryNavigationHelper {

    val folderIdHasNewUnreadMailsMap = mutableMapOf<Any, Boolean>()

}
