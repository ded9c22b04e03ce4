/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.meltarix.portal.ui.maillist.view

class EndlessScrollDecider
