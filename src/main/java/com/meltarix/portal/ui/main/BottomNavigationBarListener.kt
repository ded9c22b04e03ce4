package com.meltarix.portal.ui.main

/** A child fragment of the mail tab that follows the selection of its bottom navigation item. */
interface BottomNavigationBarListener {
    fun onItemSelected()

    fun onItemUnselected()

    fun onItemReselected()
}
