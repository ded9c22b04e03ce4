/*
 * Declares ProfileComponentModule as an empty class with no members.
 */
package com.meltarix.portal.android.profile.di

class ProfileComponentModule
