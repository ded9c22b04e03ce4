/*
 * Declares a class with no members, so its instances carry no state or behaviour.
 */
package com.meltarix.portal.ui.attachment.preview

class Base64Wrapper
