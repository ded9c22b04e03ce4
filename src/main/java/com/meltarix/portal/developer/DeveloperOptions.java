/*
 * Empty final class with no fields or methods, holding nothing.
 */
package com.meltarix.portal.developer;

public final class DeveloperOptions {
}
