/*
 * Declares a class with no members, constructor parameters or state.
 */
package com.meltarix.portal.cleaning

class AccountDeletionHelper
