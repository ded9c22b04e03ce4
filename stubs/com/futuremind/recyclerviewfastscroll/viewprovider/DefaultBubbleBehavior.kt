// Stand-in for com.futuremind.recyclerviewfastscroll (see FastScroller).
package com.futuremind.recyclerviewfastscroll.viewprovider

/** The bubble shows while the handle is held and hides when it is let go. */
open class DefaultBubbleBehavior(private val animationManager: VisibilityAnimationManager) : ViewBehavior {
    override fun onHandleGrabbed() = animationManager.show()
    override fun onHandleReleased() = animationManager.hide()
    override fun onScrollStarted() = Unit
    override fun onScrollFinished() = Unit
}
