/*
 * A function object that accepts any list and ignores it.
 */
package com.meltarix.portal.navigationDrawer.ui

class ListIgnoreLambda : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
    }
}
