/*
 * Declares a class that only holds an Android Context, with no methods.
 */
package com.meltarix.portal.android.database.room

import android.content.Context

class WidgetNotifier(val context: Context)
