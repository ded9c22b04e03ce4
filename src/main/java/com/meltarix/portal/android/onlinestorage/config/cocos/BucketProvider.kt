/*
 * Declares an empty class with no members or behaviour.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

class BucketProvider
