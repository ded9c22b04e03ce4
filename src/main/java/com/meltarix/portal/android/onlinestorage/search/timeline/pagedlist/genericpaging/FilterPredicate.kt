/*
 * Adapts a Kotlin lambda to RxJava's Predicate, so each Scroll test is decided by that function.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import io.reactivex.functions.Predicate

class FilterPredicate internal constructor(
  private val predicate: (Scroll) -> Boolean
) : Predicate<Scroll> {

  @Throws(Exception::class)
  override fun test(o: Scroll): Boolean {
    return predicate.invoke(o)
  }
}
