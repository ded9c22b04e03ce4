// Stand-in for com.futuremind.recyclerviewfastscroll (see FastScroller).
package com.futuremind.recyclerviewfastscroll

/** Implemented by an adapter whose items the fast-scroll bubble names while the handle is dragged. */
interface SectionTitleProvider {
    fun getSectionTitle(position: Int): String
}
