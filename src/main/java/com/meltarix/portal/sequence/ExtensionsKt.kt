package com.meltarix.portal.sequence

/**
 * returns [Sequence] that emits all elements up to and including the first one for which [predicate] returns true.
 * */
internal fun <T> Sequence<T>.takeIncludingFirst(predicate: (T) -> Boolean): Sequence<T> {
  val original = this
  return sequence {
    val iterator = original.iterator()
    while (iterator.hasNext()) {
      // The element is yielded before the check, so the match is included. Empty input gives empty
      // output.
      val next = iterator.next()
      yield(next)
      if (predicate(next)) {
        break
      }
    }
  }
}
