/*
 * Holds one empty class, private to this file, with no members.
 */
package com.meltarix.portal.android.onlinestorage.modules

private class FileModuleSettings
