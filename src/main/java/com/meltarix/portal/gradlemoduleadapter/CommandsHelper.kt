/*
 * Declares CommandsHelper, a class with no members, fields or behavior.
 */
package com.meltarix.portal.gradlemoduleadapter

class CommandsHelper
