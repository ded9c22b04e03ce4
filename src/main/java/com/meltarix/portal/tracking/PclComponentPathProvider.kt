/*
 * An empty class with no members that PclTracking2Tracker takes as a constructor argument.
 */
package com.meltarix.portal.tracking

class PclComponentPathProvider
