/*
 * Lists the lowercase tag names kept when cleaning a document head.
 */
@file:JvmName("HeadCleanerKt")

package com.meltarix.portal.html

val ALLOWED_TAGS = listOf("style", "meta", "title", "link")
