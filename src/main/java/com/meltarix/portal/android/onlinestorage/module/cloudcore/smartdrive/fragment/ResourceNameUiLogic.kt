/*
 * Declares an empty class with no members, state or behavior.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment

class ResourceNameUiLogic
