// Stand-in for com.futuremind.recyclerviewfastscroll (see FastScroller).
package com.futuremind.recyclerviewfastscroll.viewprovider

/** How a scroller view reacts to the handle being grabbed or released and to list scrolls. */
interface ViewBehavior {
    fun onHandleGrabbed()
    fun onHandleReleased()
    fun onScrollStarted()
    fun onScrollFinished()
}
