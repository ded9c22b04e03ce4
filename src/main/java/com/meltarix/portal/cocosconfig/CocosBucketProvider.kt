/*
 * Gives this install a random bucket from 0 up to just under 100, created on first read and then
 * kept in private preferences.
 */
package com.meltarix.portal.cocosconfig

import android.content.Context
import android.content.SharedPreferences

class CocosBucketProvider(context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("CocosBucketPreferences", Context.MODE_PRIVATE)
    }

    val bucket: Float
        get() {
            var bucket = preferences.getFloat(COCOS_BUCKET_PROPERTY, -1f)
            if (bucket < 0) {
                // Example: random 0.123456 gives 12345 after truncation, stored as 12.345.
                bucket = (Math.random() * 100000L).toInt() / 1000f
                val editor = preferences.edit()
                editor.putFloat(COCOS_BUCKET_PROPERTY, bucket)
                editor.apply()
            }

            return bucket
        }

    companion object {
        private const val COCOS_BUCKET_PROPERTY = "CocosBucket"
    }
}
