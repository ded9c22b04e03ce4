/*
 * Only keeps a reference to a timeline fragment and defines no behavior.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

class TimelineScrollbar(
    val fragment: TimelineFragment,
)
