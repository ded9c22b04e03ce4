/*
 * Declares an empty class with no members or conversion methods.
 */
package com.meltarix.portal.android.database.room

class DateTimeConverter
