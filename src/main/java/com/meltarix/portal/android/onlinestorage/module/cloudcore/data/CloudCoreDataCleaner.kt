/*
 * Declares a cleaner class that holds an Android Context and defines no behaviour.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.data

import android.content.Context

class CloudCoreDataCleaner(val context: Context)
