/*
 * Declares an empty BitmapFactoryWrapper class with no members or behavior.
 */
package com.meltarix.portal.ui.preferences

class BitmapFactoryWrapper
