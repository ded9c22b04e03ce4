/*
 * Holds a reference to the timeline fragment and declares no members.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

private class TimelineAdapterCreator(private val fragment: TimelineFragment)
