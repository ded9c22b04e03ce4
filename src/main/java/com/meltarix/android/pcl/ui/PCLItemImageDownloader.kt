/*
 * Declares an empty class with no members or behavior.
 */
package com.meltarix.android.pcl.ui

class PCLItemImageDownloader
