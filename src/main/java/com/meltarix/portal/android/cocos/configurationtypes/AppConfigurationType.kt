/*
 * Declares a configuration type class with no members or state.
 */
package com.meltarix.portal.android.cocos.configurationtypes

class AppConfigurationType
