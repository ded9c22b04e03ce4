/*
 * Function object that is true when p1 holds every element of p2.
 */
package com.meltarix.portal.android.mail.trackandtrace

class ContainsAllFunction : (List<Any?>, List<Any?>) -> Boolean {
    override fun invoke(p1: List<Any?>, p2: List<Any?>): Boolean {
        return p1.containsAll(p2)
    }
}
