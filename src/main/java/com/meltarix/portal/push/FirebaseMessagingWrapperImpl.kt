/*
 * Declares an empty type that PushTokenInitializer takes as a constructor parameter.
 */
package com.meltarix.portal.push

class FirebaseMessagingWrapperImpl
