/*
 * Declares an empty class with no members or behaviour.
 */
package com.meltarix.portal.android.mail.commons.util

class BuildInfoProvider
